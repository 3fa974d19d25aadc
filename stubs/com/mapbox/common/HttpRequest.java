package com.mapbox.common;

import java.util.HashMap;

/**
 * Stand-in for the Mapbox common HttpRequest (not served): a URL and its request headers.
 */
public final class HttpRequest {
    private final String url;
    private final HashMap<String, String> headers;

    public HttpRequest(String url, HashMap<String, String> headers) {
        this.url = url;
        this.headers = headers != null ? headers : new HashMap<>();
    }

    public String getUrl() {
        return url;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }
}
