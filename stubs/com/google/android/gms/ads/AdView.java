// Stands for com.google.android.gms.ads.AdView (Google Mobile Ads, not served by the registries):
// a banner that stays empty; each load fails and is reported to the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void destroy() {
        adListener = null;
    }

    /**
     * This never checks that the ad size and unit id are set, unlike the SDK, which throws
     * IllegalStateException when they are not.
     */
    public void loadAd(AdRequest adRequest) {
        NoAds.post(() -> {
            AdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailedToLoad(NoAds.loadError());
            }
        });
    }
}
