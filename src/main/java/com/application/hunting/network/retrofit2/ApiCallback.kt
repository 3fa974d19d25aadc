/*
 * Adapts a Retrofit callback to a ResponseCallback parent. A successful response reaches the
 * parent either directly through resultMapper or after the successMapper's Completable has run on
 * the io scheduler. Any HTTP or network failure becomes an EHAPIError that is passed to the
 * listeners and the parent. Nothing is delivered once the Retrofit call or the parent has been
 * cancelled. The mappers and listeners are public fields set after construction, so they must be
 * in place before the call completes; if a mapper is unset, an unknown error is reported instead.
 */
package com.application.hunting.network.retrofit2

import network.ApiCallbackAdapter
import network.ResponseCallback
import app.functional.Checks
import com.application.hunting.network.error.EHAPIError
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.function.BiFunction
import java.util.function.Consumer
import java.util.function.Function

abstract class ApiCallback(
    val parentCallback: ResponseCallback<Any?>?,
    val successMapper: BiFunction<Any?, Response<*>, *>?,
    resultMapper: Function<Any?, Any?>?
) : Callback<Any?> {
    @JvmField
    var responseErrorMapper: Function<Response<*>, EHAPIError?>? = null
    @JvmField
    var networkErrorMapper: Function<Throwable?, EHAPIError?>? = null
    @JvmField
    var errorConsumer: Consumer<in EHAPIError?>? = null
    @JvmField
    var errorListener: Consumer<in EHAPIError?>? = null

    val resultMapper: SafeFunction

    init {
        this.resultMapper = SafeFunction(resultMapper)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // When the call was cancelled or the parent is cancelled, nobody is notified, neither on success
        // nor on error.
        if (call.isCanceled) {
            return
        }
        if (parentCallback != null && parentCallback.isCanceled()) {
            return
        }
        if (response.isSuccessful) {
            val resultFunction = resultMapper
            val body = response.body()
            if (successMapper != null) {
                // Run the success work in the background and deliver the result on the main thread.
                val successCompletable = successMapper.apply(body, response) as Completable
                val scheduler = Schedulers.io()
                Checks.requireNonNull(scheduler, "scheduler is null")
                val subscribeOn = successCompletable.subscribeOn(scheduler)
                val mainThread = AndroidSchedulers.mainThread()
                subscribeOn.observeOn(mainThread)
                    .subscribe(ApiCallbackAdapter(body, resultFunction, parentCallback))
            } else {
                // Without a successMapper, the body is mapped and passed to the parent within this
                // same callback, with no thread switch.
                parentCallback?.onSuccess(resultFunction.apply(body))
            }
        } else {
            var error: EHAPIError? = null
            if (responseErrorMapper != null) {
                error = responseErrorMapper!!.apply(response)
            }
            if (error == null) {
                error = EHAPIError.getUnknownError(
                    "Unable to process Retrofit response error."
                )
            }
            // The error goes first to errorConsumer, then to errorListener, then to the parent,
            // and null receivers are skipped. Example: a mapper that returns null yields the
            // unknown error.
            errorConsumer?.accept(error)
            errorListener?.accept(error)
            parentCallback?.onError(error)
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable?) {
        if (call.isCanceled) {
            return
        }
        if (parentCallback != null && parentCallback.isCanceled()) {
            return
        }
        var apiError: EHAPIError? = null
        if (networkErrorMapper != null) {
            apiError = networkErrorMapper!!.apply(t)
        }
        if (apiError == null) {
            apiError = EHAPIError.getUnknownError(
                "Unable to process Network error or Retrofit unexpected error."
            )
        }
        errorConsumer?.accept(apiError)
        errorListener?.accept(apiError)
        parentCallback?.onError(apiError)
    }
}
