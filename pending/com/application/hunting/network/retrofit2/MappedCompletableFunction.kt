package com.application.hunting.network.retrofit2

import reactive.CompletableTask
import retrofit2.n1_2
import java.util.function.BiFunction
import java.util.function.Function

class MappedCompletableFunction(val mapper: Function<Any?, Any?>) : BiFunction<Any?, n1_2, Any?> {
    /**
     * Ignores the response. The mapper must return a CompletableTask or null, or the cast throws.
     */
    override fun apply(p1: Any?, p2: n1_2): Any? {
        return mapper.apply(p1) as CompletableTask?
    }
}
