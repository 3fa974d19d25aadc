/*
 * Turns one retry delay into a wait: given a Long count of milliseconds, it returns a
 * Flowable.timer on the computation scheduler that emits once after that time. RetryDelayFunction
 * flatMaps each delay from RetryErrorFilter through it, and each timer emission triggers a
 * resubscription.
 */
package com.application.hunting.network.model.map;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;

public final class DelayFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        // The input must be a boxed Long; a null would fail when it is unboxed on the next line.
        Long delay = (Long) obj;
        int placeholder = MapStyleLoader.PLACEHOLDER;
        long delayMillis = delay;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        int bufferSize = Flowable.bufferSize();
        Scheduler scheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return Flowable.timer(delayMillis, unit, scheduler);
    }
}
