/*
 * Error callback that casts its argument to an API error and reads its message, with no other
 * effect.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

public final class LogErrorMessageConsumer2 implements Consumer {
    @Override
    public final void accept(Object obj) {
        EHAPIError error = (EHAPIError) obj;
        error.getMessage();
    }
}
