package com.mapbox.common;

/**
 * Stand-in for the Mapbox common HttpServiceFactory (not served): keeps the one process-wide
 * interceptor that SDK requests pass through.
 */
public final class HttpServiceFactory {
    private static HttpServiceInterceptorInterface interceptor;

    private HttpServiceFactory() {
    }

    /** Replaces the interceptor; null removes it. */
    public static synchronized void setHttpServiceInterceptor(HttpServiceInterceptorInterface value) {
        interceptor = value;
    }

    /** Runs a request through the interceptor, if one is set. */
    public static synchronized HttpRequest intercept(HttpRequest request) {
        return interceptor != null ? interceptor.onRequest(request) : request;
    }
}
