/*
 * Turns a two-argument consumer into a success mapper for ApiCallback: apply returns a Completable
 * that runs the consumer with the body and response only when subscribed.
 */
package com.application.hunting.network.retrofit2

import io.reactivex.Completable
import retrofit2.Response
import java.util.function.BiConsumer
import java.util.function.BiFunction

class BiConsumerCompletableFunction(val consumer: BiConsumer<Any?, Response<*>>) : BiFunction<Any?, Response<*>, Any> {
    /**
     * Unlike ConsumeCompletableFunction, the consumer also receives the response.
     */
    override fun apply(p1: Any?, p2: Response<*>): Any {
        return Completable.fromRunnable { consumer.accept(p1, p2) }
    }
}
