// Stands for com.google.android.gms.internal.ads.gy (Google Mobile Ads internals, not served by the
// registries; the SDK ships this class under this obfuscated name): the generated ad query whose
// response id ads.AdLoader reads.
package com.google.android.gms.internal.ads;

public interface gy {
    /** The response id of the generated query. */
    String a();
}
