package com.application.hunting.network.retrofit2;

import com.application.hunting.DropTableExecutor;

import java.util.ArrayList;

import kotlin.text.StringsKt;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Retrofit setup for the app API: the base URL comes from DropTableExecutor.translationUrl, EndpointService
 * is the service interface and Object is the error body type.
 */
public final class ApiConfig extends ApiServiceBase {

    public final String baseUrl;
    public final Class serviceClass;
    public final Class errorClass;

    public ApiConfig() {
        // BASIC logging writes the request line and the response status, without headers or
        // bodies.
        super(HttpLoggingInterceptor.Level.BASIC);
        String url = DropTableExecutor.translationUrl;
        String fallback = "/";
        // the base URL has to end with a slash
        if (!StringsKt.endsWith(url, "/", false)) {
            // For example, "a/b" becomes "a/b/".
            url = url.concat("/");
        }
        baseUrl = url != null ? url : fallback;
        serviceClass = EndpointService.class;
        errorClass = Object.class;
    }

    @Override
    public final String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public final Class getErrorClass() {
        return errorClass;
    }

    @Override
    public final ArrayList getNetworkInterceptors() {
        ArrayList interceptors = new ArrayList<>(new ArrayList());

        interceptors.add(new LastModifiedInterceptor());

        return interceptors;
    }

    @Override
    public final Class getApiInterface() {
        return serviceClass;
    }

}
