/*
 * Final stop for an API error: it reads the error's message and passes nothing on.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

public final class LogErrorConsumer implements Consumer<EHAPIError> {
    @Override
    public final void accept(final EHAPIError obj) {
        obj.getMessage();
    }
}
