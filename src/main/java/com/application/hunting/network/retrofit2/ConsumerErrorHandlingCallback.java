/*
 * Turns a Consumer or BiConsumer into the completion function of ErrorHandlingCallback and starts
 * with the error listener enabled. After construction, only applyErrorListenerEnabled can turn the
 * listener on again.
 */
package com.application.hunting.network.retrofit2;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import network.ResponseCallback;

public class ConsumerErrorHandlingCallback extends ErrorHandlingCallback {

    public ConsumerErrorHandlingCallback(ApiClient client, ResponseCallback callback, Consumer consumer, Function responseErrorMapper) {
        super(client, callback, (null == consumer) ? null : new ConsumeCompletableFunction(consumer), responseErrorMapper);
        // The super. call skips the override below, which would clear the listener instead of
        // creating an ErrorDispatchConsumer.
        super.setErrorListenerEnabled(true);
    }

    @Override
    public final void setErrorListenerEnabled(final boolean enabled) {
        // Ignores enabled and always clears the listener; the parent constructor's own call also
        // lands here.
        errorListener = null;
    }

    public final void applyErrorListenerEnabled(boolean enabled) {
        super.setErrorListenerEnabled(enabled);
    }

    public ConsumerErrorHandlingCallback(ApiClient client, ResponseCallback callback, BiConsumer consumer) {
        super(client, callback, new BiConsumerCompletableFunction(consumer), null);
        super.setErrorListenerEnabled(true);
    }
}
