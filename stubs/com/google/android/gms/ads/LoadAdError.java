// Stands for com.google.android.gms.ads.LoadAdError (Google Mobile Ads, not served by the
// registries): the error handed to the load-failure callbacks.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
