@file:JvmName("RequestUtils")

package com.application.hunting.network.retrofit2

import callbacks.RequestCallback
import charset.BomCharsetReader
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.concurrent.Callable

fun File.toImageRequestBody(): okhttp3.a1_2 {
    return okhttp3.a1_2(okhttp3.p0_2.b("image/*"), this)
}

/**
 * The wrapper is handed to the parent before enqueuing, so the parent can cancel it. If call(),
 * the cast or the enqueue throws, the callback is never invoked.
 */
fun enqueueCall(callable: Callable<*>, callback: ApiCallback, parentCallback: RequestCallback?) {
    try {
        val wrapper = callable.call() as retrofit2.j_2
        parentCallback?.setWrapper(ChainedCallWrapper(wrapper))
        wrapper.c0(callback)
    } catch (e: Exception) {
        /*Errors while creating or enqueuing the call are ignored*/
    }
}

/***
 * Convert a file into @Multipart consumable object into its request body.
 * The receiver is the file to convert which can be null.

 * @return a part containing the attached file with its filename
 */
fun File?.toFilePart(): okhttp3.t0_2? {
    var multipartBody: okhttp3.t0_2? = null
    if (this != null) {
        multipartBody = okhttp3.s0_2.a("file", this.name, toImageRequestBody())
    }
    return multipartBody
}

fun String.toJsonRequestBody(): okhttp3.c1_2 {
    // The string is always encoded as UTF-8, whatever charset the caller used.
    val bytes = this.toByteArray(StandardCharsets.UTF_8)
    return okhttp3.d1_2.c(okhttp3.e1_2.Companion, bytes, okhttp3.p0_2.b("application/json"), 0, 6)
}

fun okhttp3.j1_2.readBodyAsString(): String {
    try {
        return f().use { source ->
            val charset = b()?.a(Charsets.UTF_8) ?: Charsets.UTF_8
            source.readString(BomCharsetReader.readBomAsCharset(source, charset))
        }
    } catch (e: IOException) {
        // The source is closed by use. IOException is rethrown unchecked.
        throw RuntimeException(e)
    }
}
