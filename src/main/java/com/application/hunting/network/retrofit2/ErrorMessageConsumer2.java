/*
 * Takes an EHAPIError and only reads its message, with no other effect. A value of any other type
 * fails the cast.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

public final class ErrorMessageConsumer2 implements Consumer {

    @Override
    public final void accept(Object o) {
        EHAPIError error = (EHAPIError) o;
        error.getMessage();
    }
}
