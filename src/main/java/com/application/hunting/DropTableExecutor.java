package com.application.hunting;

/**
 * The server URLs, set by the Application from string resources before any API client is built:
 * baseUrl for the REST API and translationUrl for the translation service.
 */
public final class DropTableExecutor {

    public static String baseUrl;
    public static String translationUrl;

    private DropTableExecutor() {
    }
}
