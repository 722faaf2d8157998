/*
 * Checks that a TLS peer's certificate covers the host being connected to. verify takes the first
 * peer certificate, and verifyCertificate sends IP-address hosts to an exact comparison against IP
 * subject alternative names and all other hosts to matchHostname against each DNS name.
 * getSubjectAltNames extracts the entries of one type. No other certificate field is consulted.
 */
package de;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import ud.HostUtils;

public final class OkHostnameVerifier implements HostnameVerifier {
    public static final OkHostnameVerifier INSTANCE = new OkHostnameVerifier();

    private OkHostnameVerifier() {
    }

    /**
     * IP entries come first in the result, followed by DNS entries; a certificate with neither
     * yields an empty list.
     */
    public static List<String> allSubjectAltNames(X509Certificate certificate) {
        List<String> altIpNames = getSubjectAltNames(certificate, 7);
        List<String> altDnsNames = getSubjectAltNames(certificate, 2);
        List<String> result = new ArrayList<>(altIpNames.size() + altDnsNames.size());
        result.addAll(altIpNames);
        result.addAll(altDnsNames);
        return result;
    }

    /**
     * type is the GeneralName tag from getSubjectAlternativeNames, used here as 2 for DNS names
     * and 7 for IP addresses. A missing extension, a parse failure, entries shorter than two
     * elements, and null types or values all add nothing, and the result is never null.
     */
    private static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();

        try {
            Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (List<?> subjectAltName : subjectAltNames) {
                if (subjectAltName != null && subjectAltName.size() >= 2) {
                    Integer altNameType = (Integer) subjectAltName.get(0);
                    if (altNameType == null || altNameType != type) {
                        continue;
                    }
                    String altName = (String) subjectAltName.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    private boolean verifyDnsNames(String host, X509Certificate certificate) {
        // The host is lowercased here because matchHostname lowercases only the pattern.
        host = host.toLowerCase(Locale.US);
        for (String altName : getSubjectAltNames(certificate, 2)) {
            if (this.matchHostname(host, altName)) {
                return true;
            }
        }
        return false;
    }

    private boolean verifyIpAddresses(String ipAddress, X509Certificate certificate) {
        List<String> altNames = getSubjectAltNames(certificate, 7);
        int i = 0;

        for (int size = altNames.size(); i < size; ++i) {
            // This is a plain case-insensitive string comparison, so the host must be written
            // exactly as the certificate stores the address.
            if (ipAddress.equalsIgnoreCase(altNames.get(i))) {
                return true;
            }
        }

        return false;
    }

    public boolean verifyCertificate(String host, X509Certificate certificate) {
        return HostUtils.isIpAddress(host) ? this.verifyIpAddresses(host, certificate) : this.verifyDnsNames(host, certificate);
    }

    public boolean matchHostname(String host, String pattern) {
        // Host and pattern must be non-empty, must not start with a dot and must not end with two
        // dots; otherwise the match fails.
        if (host != null && host.length() != 0 && !host.startsWith(".") && !host.endsWith("..")) {
            if (pattern != null && pattern.length() != 0 && !pattern.startsWith(".") && !pattern.endsWith("..")) {
                // Both get a trailing dot so that absolute and relative forms compare alike.
                if (!host.endsWith(".")) {
                    host = host + '.';
                }

                if (!pattern.endsWith(".")) {
                    pattern = pattern + '.';
                }

                pattern = pattern.toLowerCase(Locale.US);
                if (!pattern.contains("*")) {
                    return host.equals(pattern);
                } else if (pattern.startsWith("*.") && pattern.indexOf(42, 1) == -1) {
                    if (host.length() < pattern.length()) {
                        return false;
                    } else if ("*.".equals(pattern)) {
                        return false;
                    } else {
                        String suffix = pattern.substring(1);
                        if (!host.endsWith(suffix)) {
                            return false;
                        } else {
                            // The wildcard may only match a single label
                            int suffixStartIndexInHost = host.length() - suffix.length();
                            return suffixStartIndexInHost <= 0 || host.lastIndexOf(46, suffixStartIndexInHost - 1) == -1;
                        }
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            Certificate[] certificates = session.getPeerCertificates();
            return this.verifyCertificate(host, (X509Certificate) certificates[0]);
        } catch (SSLException e) {
            return false;
        }
    }
}
