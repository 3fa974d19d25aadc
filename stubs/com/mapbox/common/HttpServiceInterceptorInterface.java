package com.mapbox.common;

/**
 * Stand-in for the Mapbox common HttpServiceInterceptorInterface (not served): sees each request
 * the SDK makes and returns the request to send, e.g. with headers added.
 */
public interface HttpServiceInterceptorInterface {
    HttpRequest onRequest(HttpRequest request);
}
