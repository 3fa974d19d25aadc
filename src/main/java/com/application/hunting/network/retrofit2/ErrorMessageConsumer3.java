/*
 * The argument must be an EHAPIError or the cast throws ClassCastException; then getMessage() is
 * called on it.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

public final class ErrorMessageConsumer3 implements Consumer {

    @Override
    public final void accept(Object error) {
        ((EHAPIError) error).getMessage();
    }
}
