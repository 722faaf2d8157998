package http;

import java.util.Map;

/**
 * Prepares every request before it is sent, for example by adding an authorization header.
 */
public interface RequestInitializer {
    void initialize(Map<String, String> headers);
}
