/*
 * Reads the message of the EHAPIError it receives and nothing more. Any other type throws
 * ClassCastException.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

public final class ErrorMessageLogConsumer implements Consumer {

    @Override
    public final void accept(Object o) {
        EHAPIError error = (EHAPIError) o;
        error.getMessage();
    }
}
