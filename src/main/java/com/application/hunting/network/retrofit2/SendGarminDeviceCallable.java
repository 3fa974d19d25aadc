/*
 * Deferred registration of a Garmin unit: call() turns the stored device into a summary and sends
 * that summary to the API.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.brilario.GarminDevice;
import app.devices.DeviceSummary;

import java.util.concurrent.Callable;

public final class SendGarminDeviceCallable implements Callable {
    public final ApiClient dataManager;

    public final GarminDevice device;

    public SendGarminDeviceCallable(ApiClient dataManager, GarminDevice device) {
        this.dataManager = dataManager;
        this.device = device;
    }

    @Override
    public final Object call() {
        this.dataManager.getClass();
        // The summary is rebuilt from the device on every call.
        DeviceSummary fromDevice = DeviceSummary.fromDevice(this.device);
        return this.dataManager.api.createGarminUnit(fromDevice);
    }
}
