/*
 * Final subclass that only forwards the device to GarminDeviceEventBase, which throws on null.
 */
package com.application.hunting.events.map;

import com.application.hunting.network.model.brilario.GarminDevice;

public final class GarminDeviceAddedEvent extends GarminDeviceEventBase {

    /**
     * Constructor
     *
     * @param garminDevice{@see GarminDevice}
     */
    public GarminDeviceAddedEvent(GarminDevice garminDevice) {
        super(garminDevice);
    }
}
