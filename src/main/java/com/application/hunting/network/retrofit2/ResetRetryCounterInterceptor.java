package com.application.hunting.network.retrofit2;

import network.SharedCounter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class ResetRetryCounterInterceptor implements Interceptor {
    // Resets the shared counter whenever a request succeeds.
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // When the response is not successful the counter keeps its value; the response is returned unchanged either
        // way.
        if (response.isSuccessful()) {
            // The counter is shared through getInstance, so every other holder of it sees the
            // reset.
            SharedCounter instance = SharedCounter.getInstance();
            ((AtomicInteger) instance.counter).set(0);
            ((AtomicInteger) instance.counter).get();
        }
        return response;
    }
}
