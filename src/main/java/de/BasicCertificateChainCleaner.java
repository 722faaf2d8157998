/*
 * Rebuilds a peer's certificate chain from the leaf up to a trusted root. clean extends the chain
 * one link per step, asking the TrustRootIndex for a trusted issuer first and otherwise searching
 * the remaining presented certificates with verifySignature. Equality and hashing depend only on
 * the index.
 */
package de;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.TrustRootIndex;

public final class BasicCertificateChainCleaner extends CertificateChainCleaner {
    private final TrustRootIndex trustRootIndex;

    public BasicCertificateChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    /**
     * The cheap name check on issuer and subject runs before the cryptographic verify, and any
     * GeneralSecurityException from verify counts as a mismatch instead of propagating.
     */
    private boolean verifySignature(X509Certificate toVerify, X509Certificate signingCert) {
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
            return false;
        } else {
            try {
                toVerify.verify(signingCert.getPublicKey());
                return true;
            } catch (GeneralSecurityException e) {
                return false;
            }
        }
    }

    @Override
    public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        // The leaf is moved out first, and an empty chain makes removeFirst throw
        // NoSuchElementException. From here on the deque holds only certificates not yet placed in
        // result.
        Deque<Certificate> queue = new ArrayDeque<>(chain);
        List<Certificate> result = new ArrayList<>();
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;
        // Each pass adds at most one certificate, so a chain needing more than ten entries ends in
        // the too-long exception.
        for (int c = 0; c < 9; ++c) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
            X509Certificate trustedCert = this.trustRootIndex.findByIssuerAndSignature(toVerify);
            if (trustedCert != null) {
                // Skipped only when the leaf itself is the trusted certificate, so that it is not
                // listed twice.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }

                // A self-signed trusted certificate ends the chain
                if (this.verifySignature(trustedCert, trustedCert)) {
                    return result;
                }

                // Remembered so that failing to find a further issuer later returns the partial
                // chain instead of throwing.
                foundTrustedCertificate = true;
            } else {
                Iterator<Certificate> iterator = queue.iterator();
                X509Certificate candidate;
                // Example: for presented [leaf, intermediate], this search finds intermediate,
                // removes it from the queue and appends it; the next pass can then reach the root
                // through the index.
                do {
                    if (!iterator.hasNext()) {
                        if (foundTrustedCertificate) {
                            return result;
                        }

                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                    }

                    candidate = (X509Certificate) iterator.next();
                } while (!this.verifySignature(toVerify, candidate));

                iterator.remove();
                result.add(candidate);
            }
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof BasicCertificateChainCleaner && ((BasicCertificateChainCleaner) other).trustRootIndex.equals(this.trustRootIndex);
    }

    @Override
    public int hashCode() {
        return this.trustRootIndex.hashCode();
    }
}
