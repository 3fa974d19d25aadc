/*
 * Maps any ActivityResponse to null. For a value of another type, the cast throws
 * ClassCastException instead.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.ActivityResponse;

import java.util.function.Function;

public final class ReturnNullFunction implements Function {

    @Override
    public final Object apply(Object o) {
        ActivityResponse activityResponse = (ActivityResponse) o;
        return null;
    }
}
