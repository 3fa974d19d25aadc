/*
 * Serves as the retryWhen handler. It pairs each upstream error with its attempt number, turns the
 * pair into a millisecond delay through RetryErrorFilter, and flatMaps that delay into a
 * DelayFunction timer. Each timer emission lets retryWhen resubscribe.
 */
package com.application.hunting.network.model.map;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class RetryDelayFunction implements Function {
    public final long firstDelay;

    public final long retryDelay;

    public RetryDelayFunction(long firstDelay, long retryDelay) {
        this.firstDelay = firstDelay;
        this.retryDelay = retryDelay;
    }

    @Override
    public final Object apply(Object obj) {
        try {
            Flowable errors = (Flowable) obj;
            int placeholder = MapStyleLoader.PLACEHOLDER;
            // Pairs each error with its attempt number, then waits the matching delay before retrying
            Flowable attempts = Flowable.range(1, Integer.MAX_VALUE);
            RetryErrorFilter delaySelector = new RetryErrorFilter(this.firstDelay, retryDelay);
            Flowable delays = errors.zipWith(attempts, delaySelector);
            DelayFunction delayFunction = new DelayFunction();
            return delays.flatMap(delayFunction);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, escapes unchanged without being
     * wrapped or declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
