package com.application.hunting.network.retrofit2

import android.os.Handler
import android.os.Looper
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitFactory(val service: ApiServiceBase) : () -> Retrofit {
    /**
     * Each call builds a new Gson, client and Retrofit. ApiServiceBase keeps one per service
     * through retrofitLazy.
     */
    override fun invoke(): Retrofit {
        val client = OkHttpClient.Builder()
        // Interceptors are added in the order the service returns them, and that is the order they
        // run in.
        for (interceptor in service.getInterceptors()) {
            client.addInterceptor(interceptor)
        }
        for (interceptor in service.getNetworkInterceptors()) {
            client.addNetworkInterceptor(interceptor)
        }

        val gson = Gson()
        // The base url has to be valid and end in a slash: a base ending in "/api/" is accepted,
        // while "/api" throws IllegalArgumentException in baseUrl(). Converter order matters too:
        // the first factory able to convert a type wins, so build() puts the built-in converters
        // first, then JSON, then the defaults; the added call adapter comes before the defaults.
        return Retrofit.Builder()
            .baseUrl(service.baseUrl)
            .client(client.build())
            // Answers reach callbacks on the main thread, as Retrofit does by itself on Android;
            // without this a plain JVM run (tests) delivers them on OkHttp's thread.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
