package com.mapbox.common;

/**
 * Stand-in for the Mapbox common MapboxOptions (not served): holds the access token for the
 * process. The field serves Kotlin's {@code MapboxOptions.accessToken}; Java uses the accessors.
 */
public final class MapboxOptions {
    public static String accessToken = "";

    private MapboxOptions() {
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String token) {
        accessToken = token;
    }
}
