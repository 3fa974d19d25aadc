/*
 * Sends the stored BarkIndicatorInfo through client.api.setBarkIndicator when call() runs and
 * returns that result; construction sends nothing.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

import app.devices.BarkIndicatorInfo;

public final class ListCallable implements Callable {
    public final ApiClient client;
    public final BarkIndicatorInfo info;

    public ListCallable(ApiClient client, BarkIndicatorInfo info) {
        this.client = client;
        this.info = info;
    }

    @Override
    public final Object call() {
        return client.api.setBarkIndicator(info);
    }
}
