package com.application.hunting.network.model.map;

import io.reactivex.internal.operators.flowable.d0_2;
import io.reactivex.internal.operators.flowable.f0_2;
import io.reactivex.internal.operators.flowable.j0_2;
import io.reactivex.internal.operators.flowable.n_2;
import io.reactivex.internal.operators.flowable.r_2;

/**
 * Turns the stream of errors into retry signals. The first retry waits firstDelay and later ones
 * retryDelay, both in milliseconds as DelayFunction reads them.
 */
public final class RetryDelayFunction implements bf.e_2 {
    public final long firstDelay;

    public final long retryDelay;

    public RetryDelayFunction(long firstDelay, long retryDelay) {
        this.firstDelay = firstDelay;
        this.retryDelay = retryDelay;
    }

    @Override
    public final Object apply(Object obj) {
        try {
            ye.f_2 errors = (ye.f_2) obj;
            int placeholder = MapStyleLoader.PLACEHOLDER;
            int bufferSize = ye.f_2.c;
            // The sum is exactly Integer.MAX_VALUE, so this check never throws.
            if ((long) 1 + 2147483646 > 2147483647L) {
                throw new IllegalArgumentException("Integer overflow");
            }
            // Pairs each error with its attempt number, then waits the matching delay before retrying
            d0_2 attempts = new d0_2();
            RetryErrorFilter delaySelector = new RetryErrorFilter(this.firstDelay, retryDelay);
            com.google.firebase.sessions.settings.b_2 zipper = new com.google.firebase.sessions.settings.b_2(delaySelector);
            ih.a_2[] sources = {errors, attempts};
            df.g_2.c(1, "bufferSize");
            j0_2 delays = new j0_2(sources, zipper);
            DelayFunction delayFunction = new DelayFunction();
            int maxConcurrency = ye.f_2.c;
            df.g_2.c(maxConcurrency, "maxConcurrency");
            df.g_2.c(maxConcurrency, "bufferSize");
            ye.f_2 result;
            // When delays can produce its value at once, that value is mapped directly, and a null
            // value yields n_2.e instead of subscribing.
            if ((Object) delays instanceof ef.e_2) {
                Object value = ((ef.e_2) (Object) delays).call();
                result = value == null ? n_2.e : new f0_2(value, delayFunction);
            } else {
                result = new r_2(delays, delayFunction, maxConcurrency, maxConcurrency);
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows the original throwable as is, checked or not, with no wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so any Throwable escapes unchanged; the return type only lets
     * callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
