package com.application.hunting.network.model.map;

import io.reactivex.internal.operators.flowable.i0_2;

import java.util.concurrent.TimeUnit;

import ye.v_2;

public final class DelayFunction implements bf.e_2 {
    @Override
    public final Object apply(Object obj) {
        Long delay = (Long) obj;
        int placeholder = MapStyleLoader.PLACEHOLDER;
        long delayMillis = delay;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        int bufferSize = ye.f_2.c;
        v_2 scheduler = hf.i_2.a;
        df.g_2.b(unit, "unit is null");
        df.g_2.b(scheduler, "scheduler is null");
        // Negative delays are clamped to zero: -500 waits 0 ms and 60000 waits one minute.
        return new i0_2(Math.max(0L, delayMillis), unit, scheduler);
    }
}
