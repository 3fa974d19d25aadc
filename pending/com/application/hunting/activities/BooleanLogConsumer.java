package com.application.hunting.activities;

import reactive.Consumer2;

/**
 * No cast is made, so any value, even null, is accepted.
 */
public final class BooleanLogConsumer implements Consumer2 {
    // The received value is ignored
    @Override
    public final void accept(Object o) {
    }
}
