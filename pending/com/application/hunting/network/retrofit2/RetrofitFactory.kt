package com.application.hunting.network.retrofit2

import calladapters.RxCallAdapterFactory
import com.google.gson.Gson
import converters.JsonConverterFactory
import retrofit2.p1_2
import java.util.ArrayList
import java.util.Collections
import java.util.Objects

class RetrofitFactory(val service: ApiServiceBase) : () -> p1_2 {
    /**
     * Each call builds a new Gson, client and Retrofit. ApiServiceBase keeps one per service
     * through retrofitLazy.
     */
    override fun invoke(): p1_2 {
        val converterFactories: MutableList<Any?> = ArrayList()
        val adapterFactories: MutableList<Any?> = ArrayList()

        // The base url has to be valid and end in a slash.
        val base = service.baseUrl
        Objects.requireNonNull(base, "baseUrl == null")
        val urlBuilder = okhttp3.l0_2()
        urlBuilder.c(null, base)
        val baseUrl = urlBuilder.a()
        val pathSegments = baseUrl.f
        // A base ending in "/api/" is accepted, while "/api" throws IllegalArgumentException here.
        if ("" != pathSegments.get(pathSegments.size - 1)) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }

        val gson = Gson()
        converterFactories.add(JsonConverterFactory(gson))
        adapterFactories.add(RxCallAdapterFactory())

        val client = okhttp3.v0_2()
        // Interceptors are added in the order the service returns them, and that is the order they
        // run in.
        for (interceptor in service.getInterceptors()) {
            client.c.add(interceptor)
        }
        for (interceptor in service.getNetworkInterceptors()) {
            client.d.add(interceptor)
        }
        val callFactory = okhttp3.w0_2(client)

        val callbackExecutor = retrofit2.e1_2.a
        val builtInFactories = retrofit2.e1_2.c

        // Copy of the added adapters followed by the default call adapters.
        val callAdapterFactories: MutableList<Any?> = ArrayList(adapterFactories)
        val defaultAdapterFactories = builtInFactories.b(callbackExecutor)
        callAdapterFactories.addAll(defaultAdapterFactories)

        // Built-in converters first, then the added ones, then the defaults.
        val defaultConverterFactories = builtInFactories.c()
        val allConverterFactories: MutableList<Any?> =
            ArrayList(converterFactories.size + 1 + defaultConverterFactories.size)
        // Converter order matters too: the first factory able to convert a type wins, so JSON
        // comes before the defaults.
        allConverterFactories.add(retrofit2.h())
        allConverterFactories.addAll(converterFactories)
        allConverterFactories.addAll(defaultConverterFactories)

        val converters = Collections.unmodifiableList(allConverterFactories)
        val adapters = Collections.unmodifiableList(callAdapterFactories)
        defaultAdapterFactories.size
        return p1_2(callFactory, baseUrl, converters, adapters, callbackExecutor)
    }
}
