// Stands for com.google.android.gms.ads.OnUserEarnedRewardListener (Google Mobile Ads, not served
// by the registries): told the reward once a rewarded ad was watched.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
