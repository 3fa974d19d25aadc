package com.application.hunting.network.retrofit2

import retrofit2.n1_2
import java.util.function.BiConsumer
import java.util.function.BiFunction

class BiConsumerCompletableFunction(val consumer: BiConsumer<Any?, n1_2>) : BiFunction<Any?, n1_2, Any> {
    /**
     * Unlike ConsumeCompletableFunction, the consumer also receives the n1_2 response.
     */
    override fun apply(p1: Any?, p2: n1_2): Any {
        return io.reactivex.internal.operators.completable.b_2(Runnable { consumer.accept(p1, p2) })
    }
}
