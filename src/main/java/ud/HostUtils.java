package ud;

/**
 * Host name checks for the hostname verifier in de.
 */
public final class HostUtils {

    private HostUtils() {
    }

    /**
     * True when the host is an IPv4 or IPv6 literal rather than a DNS name.
     */
    public static boolean isIpAddress(String host) {
        return okhttp3.internal.Util.canParseAsIpAddress(host);
    }
}
