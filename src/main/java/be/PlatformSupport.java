package be;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import de.BasicCertificateChainCleaner;
import de.CertificateChainCleaner;
import okhttp3.internal.tls.BasicTrustRootIndex;

/**
 * The platform the TLS helpers in de run on. It builds the certificate chain cleaner for a trust
 * manager.
 */
public class PlatformSupport {

    private static final PlatformSupport PLATFORM = new PlatformSupport();

    public static PlatformSupport get() {
        return PLATFORM;
    }

    /**
     * The cleaner rebuilds chains against the trust manager's accepted issuers.
     */
    public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        X509Certificate[] acceptedIssuers = trustManager.getAcceptedIssuers();
        return new BasicCertificateChainCleaner(new BasicTrustRootIndex(acceptedIssuers));
    }
}
