/*
 * Defers building the getDeviceNumber request until call(), reading the ApiClient's api field
 * then. call() returns the unsent Retrofit Call for the stored device id.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class DeviceNumberCallable implements Callable {
    public DeviceNumberCallable(ApiClient holder, String deviceId) {
        this.holder = holder;
        this.deviceId = deviceId;
    }

    @Override
    public final Object call() {
        return this.holder.api.getDeviceNumber(this.deviceId);
    }

    public final ApiClient holder;
    public final String deviceId;
}
