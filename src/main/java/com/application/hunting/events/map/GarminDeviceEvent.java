/*
 * Final subclass passing the device to GarminDeviceEventBase, whose constructor rejects null.
 */
package com.application.hunting.events.map;

import com.application.hunting.network.model.brilario.GarminDevice;

public final class GarminDeviceEvent extends GarminDeviceEventBase {

    /**
     * Constructor
     *
     * @param garminDevice The device
     */
    public GarminDeviceEvent(GarminDevice garminDevice) {
        super(garminDevice);
    }
}
