// Part of the Google Mobile Ads stand-in (no counterpart in the SDK): this build has no ad
// service, so every load fails the way the SDK fails without a network, on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoAds {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoAds() {
    }

    static LoadAdError loadError() {
        return new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR,
                "Ads are not available in this build.", "com.google.android.gms.ads");
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** For the stand-ins in the sub-packages. */
    public static void failLoad(AdLoadCallback<?> callback) {
        if (callback != null) {
            post(() -> callback.onAdFailedToLoad(loadError()));
        }
    }
}
