/*
 * Chooses the request by kind when call() runs. Kind 0 casts arg to Long and returns
 * client.api.getFeed. Any other kind casts arg to PasswordChangeRequestData and returns
 * client.api.updatePassword. A mismatched arg throws ClassCastException.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

import account.PasswordChangeRequestData;

public final class SwitchCallable implements Callable {
    public final int kind;
    public final ApiClient client;
    public final Object arg;

    public SwitchCallable(ApiClient client, Object arg, int kind) {
        this.kind = kind;
        this.client = client;
        this.arg = arg;
    }

    @Override
    public final Object call() {
        switch (kind) {
            default:
                return client.api.updatePassword((PasswordChangeRequestData) arg);
            case 0:
                return client.api.getFeed((Long) arg);
        }
    }
}
