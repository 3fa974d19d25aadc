package com.application.hunting.activities;

import io.reactivex.functions.Consumer;

/**
 * No cast is made, so any value, even null, is accepted.
 */
public final class BooleanLogConsumer implements Consumer {
    // The received value is ignored
    @Override
    public final void accept(Object o) {
    }
}
