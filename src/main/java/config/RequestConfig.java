package config;

/**
 * Where a request goes: the URL of the resource, without query parameters.
 */
public final class RequestConfig {
    private final String url;

    public RequestConfig(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
