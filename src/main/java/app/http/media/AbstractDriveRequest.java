package app.http.media;

import android.net.Uri;

import http.RequestInitializer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import config.RequestConfig;

/**
 * A request to the Drive API: subclasses give the HTTP method and query parameters, the config the
 * URL, and the initializer prepares the headers when the request is built.
 */
public abstract class AbstractDriveRequest {
    private final RequestInitializer initializer;
    private final RequestConfig config;
    private final Map<String, String> headers = new LinkedHashMap<>();

    protected AbstractDriveRequest(RequestInitializer initializer, RequestConfig config) {
        this.initializer = initializer;
        this.config = config;
    }

    protected abstract String getRequestMethod();

    protected abstract Map<String, String> getQueryParams();

    protected void setHeader(String name, String value) {
        headers.put(name, value);
    }

    /**
     * The headers set so far, after the initializer has prepared them.
     */
    public Map<String, String> getHeaders() {
        Map<String, String> prepared = new LinkedHashMap<>(headers);
        if (initializer != null) {
            initializer.initialize(prepared);
        }
        return Collections.unmodifiableMap(prepared);
    }

    /**
     * The config's URL with the query parameters appended.
     */
    public String getUrl() {
        Uri.Builder builder = Uri.parse(config.getUrl()).buildUpon();
        for (Map.Entry<String, String> param : getQueryParams().entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }
}
