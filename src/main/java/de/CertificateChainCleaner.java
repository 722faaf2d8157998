/*
 * Abstract chain cleaner: get obtains a platform-specific instance from PlatformSupport for the
 * given trust manager, and each subclass implements clean, which may throw
 * SSLPeerUnverifiedException.
 */
package de;

import be.PlatformSupport;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class CertificateChainCleaner {
    public static CertificateChainCleaner get(X509TrustManager trustManager) {
        return PlatformSupport.get().buildCertificateChainCleaner(trustManager);
    }

    public abstract List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException;
}
