/*
 * Casts its argument to EHAPIError and reads its message; any other argument type throws
 * ClassCastException.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

public final class ErrorMessageLogger3 implements Consumer {
    @Override
    public final void accept(Object o) {
        ((EHAPIError) o).getMessage();
    }
}
