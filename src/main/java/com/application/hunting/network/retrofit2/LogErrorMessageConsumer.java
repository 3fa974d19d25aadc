/*
 * Error callback that reads the API error's message; nothing else happens to the error.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

public final class LogErrorMessageConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        ((EHAPIError) obj).getMessage();
    }
}
