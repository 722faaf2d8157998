// Stands for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads, not served by the
// registries): the reward for watching a rewarded ad.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
