/*
 * Error callback that calls toString on the API error and takes no other action.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

public final class LogErrorConsumer2 implements Consumer {
    @Override
    public final void accept(Object obj) {
        ((EHAPIError) obj).toString();
    }
}
