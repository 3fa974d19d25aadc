/*
 * Supplies the settings ApiServiceBase needs to build the ApiService client: a base URL from
 * DropTableExecutor.baseUrl forced to end in "/", ErrorResponse as the error body type, an
 * ErrorTypeMapper2 to classify error bodies, and two interceptor chains. The constructor fixes
 * these values once, and the getters return the stored fields. The interceptor getters build new
 * lists on each call. onError counts network or server errors in the process-wide SharedCounter
 * and, at the limit, clears the login manager's token flag.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.DropTableExecutor;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.ErrorResponse;

import network.SharedCounter;
import kotlin.text.StringsKt;
import app.login.NetworkLoginManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Retrofit setup for ApiService: base URL, error body type, error mapper and interceptors.
 */
public final class ApiServiceConfig extends ApiServiceBase {
    public final String baseUrl;
    public final Class serviceClass;
    public final Class modelClass;
    public final ErrorTypeMapper2 errorParser;

    public ApiServiceConfig() {
        super(HttpLoggingInterceptor.Level.BASIC);
        String url = DropTableExecutor.baseUrl;
        String fallback = "/";
        // Retrofit rejects a base URL without a trailing slash, so "a/b" becomes "a/b/" and "a/b/"
        // is kept as is.
        if (!StringsKt.endsWith(url, "/", false)) {
            url = url.concat("/");
        }
        this.baseUrl = url != null ? url : fallback;
        this.serviceClass = ApiService.class;
        this.modelClass = ErrorResponse.class;
        this.errorParser = new ErrorTypeMapper2();
    }

    @Override
    public final Class getApiInterface() {
        return this.serviceClass;
    }

    @Override
    public final String getBaseUrl() {
        return this.baseUrl;
    }

    @Override
    public final Class getErrorClass() {
        return this.modelClass;
    }

    @Override
    public final ErrorTypeMapper getErrorMapper() {
        return this.errorParser;
    }

    @Override
    public final ArrayList getInterceptors() {
        ArrayList arrayList;
        arrayList = new ArrayList(new ArrayList());
        // Application interceptors run in list order, so AuthHeaderInterceptor sees each request
        // before GuestModeInterceptor.
        arrayList.add(new AuthHeaderInterceptor());
        arrayList.add(new GuestModeInterceptor());
        return arrayList;
    }

    @Override
    public final ArrayList getNetworkInterceptors() {
        ArrayList arrayList;
        arrayList = new ArrayList(new ArrayList());
        arrayList.add(new ResetRetryCounterInterceptor());
        arrayList.add(new LastModifiedInterceptor());
        return arrayList;
    }

    @Override
    public final void onError(EHAPIError error) {
        AtomicInteger atomicInteger;
        SharedCounter sharedCounter = SharedCounter.getInstance();
        // The third network or server error switches the login manager offline.
        if (error.isNetworkOrServerError()) {
            atomicInteger = (AtomicInteger) sharedCounter.counter;
            // The count only rises while below 3, so it stops at 3. A counter at 2 becomes 3 and
            // triggers the switch, and later errors leave it at 3 and do nothing.
            if (atomicInteger.get() < 3) {
                if (atomicInteger.incrementAndGet() == 3) {
                    atomicInteger.get();
                    NetworkLoginManager networkLoginManager = NetworkLoginManager.getInstance();
                    // compareAndSet emits FALSE only if the flag was still true, so a flag that is
                    // already false emits nothing.
                    if (networkLoginManager.hasAuthToken.compareAndSet(true, false)) {
                        networkLoginManager.authSubject.onNext(Boolean.FALSE);
                    }
                } else {
                    atomicInteger.get();
                }
            }
        }
    }
}
