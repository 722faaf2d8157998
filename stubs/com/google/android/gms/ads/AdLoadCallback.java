// Stands for com.google.android.gms.ads.AdLoadCallback (Google Mobile Ads, not served by the
// registries): the result of loading a full-screen ad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
