// Stands for com.google.android.gms.ads.MobileAds (Google Mobile Ads, not served by the
// registries): SDK start-up; there is no SDK to start in this build.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
