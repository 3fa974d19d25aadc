package com.application.hunting.network.retrofit2;

import kotlin.jvm.functions.Function0;
import retrofit2.Retrofit;

public final class ApiProxyFactory implements Function0 {
    public final ApiServiceBase context;
    
    public ApiProxyFactory(final ApiServiceBase context) {
        this.context = context;
    }
    
    // Rejects non-interface or generic service declarations, then builds the service proxy.
    @Override
    public Object invoke() {
        final Retrofit serviceRetrofit = (Retrofit) context.retrofitLazy.getValue();
        // This class must be an interface with no type parameters anywhere in its interface
        // hierarchy.
        final Class<?> apiService = context.getApiInterface();

        // Retrofit.create rejects a non-interface or generic declaration with
        // IllegalArgumentException, then builds a proxy that implements only apiService.
        return serviceRetrofit.create(apiService);
    }
}
