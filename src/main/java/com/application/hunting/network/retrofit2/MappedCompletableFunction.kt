package com.application.hunting.network.retrofit2

import io.reactivex.Completable
import retrofit2.Response
import java.util.function.BiFunction
import java.util.function.Function

class MappedCompletableFunction(val mapper: Function<Any?, Any?>) : BiFunction<Any?, Response<*>, Any?> {
    /**
     * Ignores the response. The mapper must return a Completable or null, or the cast throws.
     */
    override fun apply(p1: Any?, p2: Response<*>): Any? {
        return mapper.apply(p1) as Completable?
    }
}
