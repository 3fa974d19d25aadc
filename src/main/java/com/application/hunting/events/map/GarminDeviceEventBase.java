/*
 * Abstract event base holding one final device reference that the constructor checks once.
 */
package com.application.hunting.events.map;

import com.application.hunting.network.model.brilario.GarminDevice;

public abstract class GarminDeviceEventBase {

    public final GarminDevice garminDevice;

    /**
     * Constructor
     *
     * @param garminDevice - The device
     */
    public GarminDeviceEventBase(GarminDevice garminDevice) {
        super();

        // Rejecting null here lets subclasses and handlers read garminDevice without their own
        // check.
        if (garminDevice == null) {
            throw new IllegalArgumentException("Argument 'device' cannot be null");
        }

        this.garminDevice = garminDevice;
    }
}
