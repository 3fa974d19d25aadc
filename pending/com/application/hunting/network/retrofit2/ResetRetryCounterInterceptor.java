package com.application.hunting.network.retrofit2;

import interceptors.InterceptorChain;
import network.SharedCounter;

import java.util.concurrent.atomic.AtomicInteger;

public final class ResetRetryCounterInterceptor implements okhttp3.o0_2 {
    // Resets the shared counter whenever a request succeeds.
    @Override
    public final okhttp3.g1_2 a(InterceptorChain chain) {
        okhttp3.g1_2 response = chain.proceed(chain.request);
        // When f() is false the counter keeps its value; the response is returned unchanged either
        // way.
        if (response.f()) {
            // The counter is shared through getInstance, so every other holder of it sees the
            // reset.
            SharedCounter instance = SharedCounter.getInstance();
            ((AtomicInteger) instance.counter).set(0);
            ((AtomicInteger) instance.counter).get();
        }
        return response;
    }
}
