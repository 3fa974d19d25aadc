/*
 * Decides for each request whether it may reach the server. It passes through when the session is
 * both authenticated and active, or when its path matches a guest path; otherwise it is answered
 * locally without a network call. The path prefix is read once from a string resource and always
 * ends in a slash. Guest paths and the request path are both compared in lower case.
 */
package com.application.hunting.network.retrofit2

import com.application.hunting.R
import app.injection.AppComponent
import java.util.Locale
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import session.SessionManager

class GuestModeInterceptor : Interceptor {

    companion object {
        @JvmField
        val prefix: String = run {
            val prefix = AppComponent.getInstance().getContext().getString(R.string.easyhunt_mobile_path_prefix)!!
            // The trailing slash makes the matching offset land just after the prefix.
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
            "msignup",
            // Logout clears the session right after enqueueing mlogout, which carries its own token.
            "mlogout"
        ).map { it.lowercase(Locale.ROOT) }.toTypedArray()

        @JvmStatic
        fun isUnauthenticatedRequest(request: Request): Boolean {
            return request.url.encodedPath.lowercase(Locale.ROOT).let { fullPath ->
                guestPaths.any {
                    // Matches at the offset equal to the prefix length without checking the prefix
                    // itself, and only as a start match, so "msignup" also admits
                    // "msignup/temp-guest/". For example, with a 5-character prefix, a path whose
                    // characters from index 5 begin with "mlogin" passes.
                    fullPath.regionMatches(prefix.length, it, 0, it.length)
                }
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        url.encodedPath
        isUnauthenticatedRequest(request)
        val loginStatus = SessionManager.getInstance().loginStatus()
        val response = if ((loginStatus.isAuthenticated && loginStatus.isActive) || isUnauthenticatedRequest(request)) {
            chain.proceed(request)
        } else {
            // Answers locally with an empty code 600 response instead of calling the server
            url.encodedPath
            val headersBuilder = Headers.Builder()
            val buffer = Buffer()
            buffer.writeUtf8("", 0, 0)
            val body = buffer.asResponseBody(null, buffer.size)
            Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_2)
                .message(CanceledRequestMessages.canceledRequestMessage)
                .code(600)
                .headers(headersBuilder.build())
                .body(body)
                .build()
        }
        url.encodedPath
        return response
    }
}
