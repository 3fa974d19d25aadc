package com.application.hunting.utils;

/**
 * Battery level and charge state
 */

public final class BatteryState {
    /**
     * {0.0f ... 1.0f}
     */
    public float level;

    /**
     * True while charging or when the battery reports full.
     */
    public boolean charging;
}
