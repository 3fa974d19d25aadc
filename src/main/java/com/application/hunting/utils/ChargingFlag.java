/*
 * Immutable value carrying only whether the device is charging.
 */
package com.application.hunting.utils;

public final class ChargingFlag {
    public final boolean charging;

    public ChargingFlag(boolean charging) {
        this.charging = charging;
    }
}
