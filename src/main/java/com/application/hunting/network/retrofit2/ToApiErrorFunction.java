/*
 * Maps a throwable to an EHAPIError without reporting it. IOException and its subclasses become
 * NETWORK_ERROR, anything else becomes GENERIC_ERROR, and the original throwable goes in with the
 * type.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;

import java.io.IOException;
import java.util.function.Function;

public final class ToApiErrorFunction implements Function {

    @Override
    public final Object apply(Object o) {
        Throwable throwable = (Throwable) o;
        EHAPIErrorType type = throwable instanceof IOException ? EHAPIErrorType.NETWORK_ERROR : EHAPIErrorType.GENERIC_ERROR;
        return new EHAPIError(type, throwable);
    }
}
