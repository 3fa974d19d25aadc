package com.application.hunting.network.retrofit2

import retrofit2.n1_2
import java.util.function.BiFunction
import java.util.function.Consumer

class ConsumeCompletableFunction(val consumer: Consumer<Any?>) : BiFunction<Any?, n1_2, Any> {
    /**
     * Wraps consumer.accept(body) in a Runnable. The n1_2 response is not passed on.
     */
    override fun apply(p1: Any?, p2: n1_2): Any {
        return io.reactivex.internal.operators.completable.b_2(Runnable { consumer.accept(p1) })
    }
}
