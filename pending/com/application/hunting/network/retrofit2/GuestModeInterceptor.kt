package com.application.hunting.network.retrofit2

import com.application.hunting.R
import app.injection.AppComponent
import java.util.Locale
import okhttp3.Protocol
import session.SessionManager

/**
 * Lets a request reach the network only when the session is both authenticated and active, or when
 * its path is a guest path.
 */
class GuestModeInterceptor : okhttp3.o0_2 {

    companion object {
        /**
         * Always ends with "/" so that guest paths can be matched directly after it.
         */
        @JvmField
        val prefix: String = run {
            val prefix = AppComponent.getInstance().getContext().getString(R.string.easyhunt_mobile_path_prefix)!!
            if (prefix.endsWith("/")) {
                prefix
            } else {
                "$prefix/"
            }
        }

        @JvmField
        val guestPaths: Array<String> = arrayOf(
            "mlogin",
            "msignup/temp-guest/",
            "mswitch-team/",
            "msignup"
        ).map { it.lowercase(Locale.ROOT) }.toTypedArray()

        /**
         * Both sides are lowercased, so the match ignores case. Matching starts at prefix.length
         * and only checks that the path begins with a guest path there, so "msignup" also admits
         * "msignup/temp-guest/".
         */
        @JvmStatic
        fun isUnauthenticatedRequest(request: okhttp3.z0_2): Boolean {
            return request.a.b().lowercase(Locale.ROOT).let { fullPath ->
                guestPaths.any {
                    fullPath.regionMatches(prefix.length, it, 0, it.length)
                }
            }
        }
    }

    override fun a(chain: rg.g_2): okhttp3.g1_2 {
        val request = chain.e
        val url = request.a
        url.b()
        isUnauthenticatedRequest(request)
        val loginStatus = SessionManager.getInstance().loginStatus()
        val response = if ((loginStatus.isAuthenticated && loginStatus.isActive) || isUnauthenticatedRequest(request)) {
            chain.b(request)
        } else {
            // Answers locally with an empty code 600 response instead of calling the server
            url.b()
            val headersBuilder = okhttp3.i0_2()
            val buffer = bh.l_2()
            buffer.y0("", 0, 0)
            val body = okhttp3.i1_2(null, buffer.e, buffer)
            okhttp3.g1_2(
                request, Protocol.HTTP_2, ErrorMessages.ERROR_MESSAGE, 600, null,
                headersBuilder.e(), body, null, null, null, 0L, 0L, null
            )
        }
        url.b()
        return response
    }
}
