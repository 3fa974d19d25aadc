/*
 * Accepts a Void completion value and does nothing with it.
 */
package com.application.hunting.network.retrofit2;

import java.util.function.Consumer;

public final class VoidConsumer implements Consumer {

    @Override
    public final void accept(Object o) {
        Void v = (Void) o;
    }
}
