/*
 * Adds headers to each request passing through before sending it on: the stored auth token, when
 * there is one, plus the client platform and app version. header() replaces any value of the same
 * name already on the request.
 */
package com.application.hunting.network.retrofit2

import com.application.hunting.EasyhuntApp
import com.application.hunting.SecurePreferences
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor : Interceptor {
    companion object {
        @JvmField
        val clientVersion = EasyhuntApp.versionName
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        val xAuthToken = SecurePreferences.instance.getString2("X_AUTH_TOKEN", "")!!
        // An empty stored token means the token header is left off.
        if (xAuthToken.isNotEmpty()) {
            requestBuilder.header("X-Auth-Token", xAuthToken)
        }
        requestBuilder.header("EHClientPlatform", "Android")
        requestBuilder.header("EHClientVersion", clientVersion)
        return chain.proceed(requestBuilder.build())
    }
}
