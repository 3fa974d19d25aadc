/*
 * Error callback that reads the API error's message and takes no other action on it.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

public final class IgnoreErrorMessageConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        ((EHAPIError) obj).getMessage();
    }
}
