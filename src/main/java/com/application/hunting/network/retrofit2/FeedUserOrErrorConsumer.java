/*
 * Chooses its behaviour by kind, which is fixed at construction. Kind 0 accepts any object and
 * does nothing. Any other kind casts the object to EHAPIError and calls toString() on it.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

public final class FeedUserOrErrorConsumer implements Consumer {
    public final int kind;

    public FeedUserOrErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 0: {
                // a loaded feed user needs no further handling
                break;
            }
            default:
                ((EHAPIError) object).toString();
                break;
        }
    }
}
