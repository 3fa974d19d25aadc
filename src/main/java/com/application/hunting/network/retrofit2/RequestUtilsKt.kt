@file:JvmName("RequestUtilsKt")

package com.application.hunting.network.retrofit2

import network.ApiCall
import network.ResponseCallback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.concurrent.Callable

fun File.toImageRequestBody(): RequestBody {
    return this.asRequestBody("image/*".toMediaTypeOrNull())
}

/**
 * The wrapper is handed to the parent before enqueuing, so the parent can cancel it. If call(),
 * the cast or the enqueue throws, the callback is never invoked.
 */
fun enqueueCall(callable: Callable<*>, callback: ApiCallback, parentCallback: ResponseCallback<*>?) {
    try {
        val wrapper = callable.call() as retrofit2.Call<Any?>
        parentCallback?.setApiCall(ApiCall(wrapper))
        wrapper.enqueue(callback)
    } catch (e: Exception) {
        /*Errors while creating or enqueuing the call are ignored*/
    }
}

/***
 * Convert a file into @Multipart consumable object into its request body.
 * The receiver is the file to convert which can be null.

 * @return a part containing the attached file with its filename
 */
fun File?.toFilePart(): MultipartBody.Part? {
    var multipartBody: MultipartBody.Part? = null
    if (this != null) {
        multipartBody = MultipartBody.Part.createFormData("file", this.name, toImageRequestBody())
    }
    return multipartBody
}

fun String.toJsonRequestBody(): RequestBody {
    // The string is always encoded as UTF-8, whatever charset the caller used.
    val bytes = this.toByteArray(StandardCharsets.UTF_8)
    return bytes.toRequestBody("application/json".toMediaTypeOrNull())
}

fun ResponseBody.readBodyAsString(): String {
    try {
        // Reads the whole body with its charset (UTF-8 by default, a BOM wins) and closes it.
        return string()
    } catch (e: IOException) {
        // The source is closed by use. IOException is rethrown unchecked.
        throw RuntimeException(e)
    }
}
