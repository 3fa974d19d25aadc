package com.application.hunting.map.etrackers;

import androidx.core.widget.p_2;

public enum BarkLevel {
    DOES_NOT_BARK,
    BARKS_OCCASIONALLY,
    BARKS_INTENSE;

    public static BarkLevel fromString(String value) {
        return p_2.b(BarkLevel.class, value, null);
    }
}
