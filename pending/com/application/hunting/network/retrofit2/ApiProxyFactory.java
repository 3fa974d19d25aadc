package com.application.hunting.network.retrofit2;

import supplier.ValueSupplier;
import retrofit2.Retrofit;
import retrofit2.o1_2;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;

public final class ApiProxyFactory implements ValueSupplier {
    public final ProxyContext context;
    
    public ApiProxyFactory(final ProxyContext context) {
        this.context = context;
    }
    
    // Rejects non-interface or generic service declarations, then builds the service proxy.
    @Override
    public Object invoke() {
        final Retrofit serviceRetrofit = (Retrofit) context.retrofitLazy.getValue();
        // This class must be an interface with no type parameters anywhere in its interface
        // hierarchy.
        final Class<?> apiService = context.getErrorClass();
        
        if (!apiService.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        
        // Walks the interface and all its superinterfaces breadth-first; one reached twice through
        // different paths is simply checked again.
        Deque<Class<?>> check = new ArrayDeque<Class<?>>(1);
        check.add(apiService);
        while (!check.isEmpty()) {
            Class<?> candidate = check.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ")
                        .append(candidate.getName());
                // Names the root interface too when the generic one is inherited, e.g. "Type
                // parameters are unsupported on B which is an interface of A".
                if (candidate != apiService) {
                    message.append(" which is an interface of ")
                            .append(apiService.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(check, candidate.getInterfaces());
        }
        
        // The proxy implements only apiService and is defined in that interface's class loader.
        return Proxy.newProxyInstance(apiService.getClassLoader(),
                new Class<?>[] {apiService},
                new o1_2(serviceRetrofit, apiService));
    }
}
