/*
 * Adds no behaviour of its own. The base callback and both handlers go straight to ApiCallback,
 * which does all the work.
 */
package com.application.hunting.network.retrofit2;

import network.ResponseCallback;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class ChainedCallWrapper extends ApiCallback {

    public ChainedCallWrapper(final ResponseCallback baseCallback, final BiFunction successHandler, final Function errorHandler) {
        super(baseCallback, successHandler, errorHandler);
    }
}
