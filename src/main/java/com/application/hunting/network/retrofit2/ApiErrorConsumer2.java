/*
 * Casts each accepted error to EHAPIError and calls toString on it; any other argument type throws
 * ClassCastException.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

public final class ApiErrorConsumer2 implements Consumer {
    public ApiErrorConsumer2() {
    }

    @Override
    public final void accept(Object error) {
        ((EHAPIError) error).toString();
    }
}
