// Stands for com.google.android.gms.ads.AdFormat (Google Mobile Ads, not served by the
// registries): the kinds of ad a request can be for.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    REWARDED_INTERSTITIAL,
    NATIVE,
    APP_OPEN_AD
}
