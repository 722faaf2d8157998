// Stands for com.google.android.gms.ads.AdRequest (Google Mobile Ads, not served by the
// registries): an ad request; this build sends none.
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    /** The SDK's internal form of this request; this build has none. */
    public Object getInternalRequest() {
        return null;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
