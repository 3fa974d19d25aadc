package com.application.hunting.network.retrofit2

import callbacks.RequestCallback
import callbacks.ResultObserver
import app.functional.Checks
import com.application.hunting.network.error.EHAPIError
import mainthread.MainThreadSchedulers
import reactive.CompletableTask
import retrofit2.j_2
import retrofit2.m_2
import retrofit2.n1_2
import schedulers.SchedulerPool
import java.util.function.BiFunction
import java.util.function.Consumer
import java.util.function.Function

abstract class ApiCallback(
    val parentCallback: RequestCallback?,
    val successMapper: BiFunction<Any?, n1_2, *>?,
    resultMapper: Function<Any?, Any?>?
) : m_2 {
    var responseErrorMapper: Function<n1_2, EHAPIError?>? = null
    var networkErrorMapper: Function<Throwable?, EHAPIError?>? = null
    var errorConsumer: Consumer<EHAPIError?>? = null
    var errorListener: ErrorListener? = null

    val resultMapper: ApiCallbackAdapter

    init {
        this.resultMapper = ApiCallbackAdapter(resultMapper)
    }

    override fun d(call: j_2, response: n1_2) {
        // When call.g() is true or the parent is cancelled, nobody is notified, neither on success
        // nor on error.
        if (call.g()) {
            return
        }
        if (parentCallback != null && parentCallback.isCancelled()) {
            return
        }
        if (response.a.f()) {
            val resultFunction = resultMapper
            val body = response.b
            if (successMapper != null) {
                // Run the success work in the background and deliver the result on the main thread.
                val successCompletable = successMapper.apply(body, response) as CompletableTask
                val scheduler = SchedulerPool.background
                Checks.requireNonNull(scheduler, "scheduler is null")
                val subscribeOn = io.reactivex.internal.operators.completable.d_2(successCompletable, scheduler)
                val mainThread = MainThreadSchedulers.mainThread()
                io.reactivex.internal.operators.completable.c_2(subscribeOn, mainThread)
                    .b(ResultObserver(body, resultFunction, parentCallback))
            } else {
                // Without a successMapper, the result is mapped and delivered on the callback's
                // own thread.
                parentCallback?.onSuccess(resultFunction.apply(body))
            }
        } else {
            var error: EHAPIError? = null
            if (responseErrorMapper != null) {
                error = responseErrorMapper!!.apply(response)
            }
            // Listeners always receive a non-null error, falling back to an unknown error.
            if (error == null) {
                error = EHAPIError.getUnknownError(
                    "Unable to process Retrofit response error."
                )
            }
            // Notification order is errorConsumer, then errorListener, then parentCallback.
            errorConsumer?.accept(error)
            errorListener?.accept(error)
            parentCallback?.onError(error)
        }
    }

    override fun e(call: j_2, t: Throwable?) {
        if (call.g()) {
            return
        }
        if (parentCallback != null && parentCallback.isCancelled()) {
            return
        }
        var apiError: EHAPIError? = null
        if (networkErrorMapper != null) {
            // The mapper may receive a null Throwable.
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
