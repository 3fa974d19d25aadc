/*
 * Deferred request that sets a device's transmission interval: call() sends the device id, the
 * interval and the JSON body.
 */
package com.application.hunting.network.retrofit2;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class UploadJsonCallable implements Callable {
    public final ApiClient dataManager;

    public final JsonObject body;

    public final String deviceId;

    public final float interval;

    public UploadJsonCallable(ApiClient dataManager, String deviceId, float interval, JsonObject body) {
        this.dataManager = dataManager;
        this.deviceId = deviceId;
        this.interval = interval;
        this.body = body;
    }

    @Override
    public final Object call() {
        // The float interval is cast to int, which truncates toward zero: 2.9 becomes 2.
        return this.dataManager.api.setTransmissionInterval(this.deviceId, (int) this.interval, this.body);
    }
}
