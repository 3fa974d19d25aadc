/*
 * Bark intensity levels; fromString hands parsing to the shared parseEnum helper with null as the
 * fallback argument.
 */
package com.application.hunting.map.etrackers;

import androidx.core.widget.PushMessageUtils;

public enum BarkLevel {
    DOES_NOT_BARK,
    BARKS_OCCASIONALLY,
    BARKS_INTENSE;

    public static BarkLevel fromString(String value) {
        return PushMessageUtils.parseEnum(BarkLevel.class, value, null);
    }
}
