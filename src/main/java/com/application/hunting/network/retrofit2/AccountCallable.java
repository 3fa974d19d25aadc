/*
 * Wraps a messaging counter decrease as a Callable: the constructor only stores the client and the
 * MessagingInfo, and call() passes that info to client.api.decreaseMessagingCounter and returns
 * the result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

import app.messaging.MessagingInfo;

public final class AccountCallable implements Callable {

    public final ApiClient client;
    public final MessagingInfo info;

    public AccountCallable(ApiClient client, MessagingInfo info) {
        this.client = client;
        this.info = info;
    }

    @Override
    public final Object call() {
        return client.api.decreaseMessagingCounter(info);
    }

}
