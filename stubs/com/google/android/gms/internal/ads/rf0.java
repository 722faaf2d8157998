// Stands for com.google.android.gms.internal.ads.rf0 (Google Mobile Ads internals, not served by
// the registries; the SDK ships this class under this obfuscated name): generates the query for an
// ad request. There is no ad service in this build, so no query is generated and the callback is
// never told of one.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;

public class rf0 {

    public rf0(Context context, AdFormat adFormat, Object internalRequest) {
    }

    /** Starts generating the query for the callback. */
    public void b(Object callback) {
    }
}
