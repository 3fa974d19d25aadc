/*
 * Wraps one of two ApiService requests in a Callable, so the Retrofit Call is created only when
 * call() runs. The selector fixed at construction picks which request is built.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHFeedUser;

import java.util.concurrent.Callable;

public final class DispatchCallable2 implements Callable {
    public DispatchCallable2(ApiClient holder, Object argument, int selector) {
        this.selector = selector;
        this.holder = holder;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        int mode = this.selector;
        // A selector of 0 casts the argument to Long and unboxes it as an event id. Any other
        // value casts the argument to an UpdateHunterDescriptionRequest.
        return mode != 0
                ? this.holder.api.updateHunterDescription((EHFeedUser.UpdateHunterDescriptionRequest) this.argument)
                : this.holder.api.getCalendarEvent((Long) this.argument);
    }

    public final int selector;
    public final ApiClient holder;
    public final Object argument;
}
