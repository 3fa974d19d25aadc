/*
 * Chooses the retry delay for one attempt: attempt 1 gets firstValue and every later attempt gets
 * otherValue, whatever the error was.
 */
package com.application.hunting.network.model.map;

import io.reactivex.functions.BiFunction;

public final class RetryErrorFilter implements BiFunction {
    public final long firstValue;
    public final long otherValue;

    public RetryErrorFilter(long firstValue, long otherValue) {
        this.firstValue = firstValue;
        this.otherValue = otherValue;
    }

    @Override
    public final Object apply(Object th, Object attempt) {
        Throwable throwable = (Throwable) th;
        Integer attemptNumber = (Integer) attempt;
        int placeholder = MapStyleLoader.PLACEHOLDER;
        // The long result is boxed to a Long, which DelayFunction casts back. Example: with 15000
        // and 60000, attempt 1 gives 15000 and attempt 2 gives 60000.
        return attemptNumber.intValue() == 1 ? firstValue : otherValue;
    }
}
