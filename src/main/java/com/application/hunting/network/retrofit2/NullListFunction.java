/*
 * Maps any list to null; a non-List argument throws ClassCastException first.
 */
package com.application.hunting.network.retrofit2;

import java.util.List;
import java.util.function.Function;

public final class NullListFunction implements Function {

    @Override
    public final Object apply(Object default_list) {
        List list = (List)default_list;

        return null;
    }
}
