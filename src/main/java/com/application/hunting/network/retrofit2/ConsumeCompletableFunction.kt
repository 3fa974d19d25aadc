package com.application.hunting.network.retrofit2

import io.reactivex.Completable
import retrofit2.Response
import java.util.function.BiFunction
import java.util.function.Consumer

class ConsumeCompletableFunction(val consumer: Consumer<Any?>) : BiFunction<Any?, Response<*>, Any> {
    /**
     * Wraps consumer.accept(body) in a Runnable. The response is not passed on.
     */
    override fun apply(p1: Any?, p2: Response<*>): Any {
        return Completable.fromRunnable { consumer.accept(p1) }
    }
}
