package com.application.hunting.network.retrofit2

import com.application.hunting.EasyhuntApp
import com.application.hunting.SecurePrefs

/**
 * Platform and version headers are added to every request. X-Auth-Token is added only when the
 * stored token is non-empty, so requests go without it once logout has removed the token.
 */
class AuthHeaderInterceptor : okhttp3.o0_2 {
    companion object {
        @JvmField
        val clientVersion = EasyhuntApp.versionName()
    }

    override fun a(chain: rg.g_2): okhttp3.g1_2 {
        val requestBuilder = chain.e.a()
        val xAuthToken = SecurePrefs.instance.getString("X_AUTH_TOKEN", "")!!
        if (xAuthToken.isNotEmpty()) {
            requestBuilder.a("X-Auth-Token", xAuthToken)
        }
        requestBuilder.a("EHClientPlatform", "Android")
        requestBuilder.a("EHClientVersion", clientVersion)
        return chain.b(requestBuilder.b())
    }
}
