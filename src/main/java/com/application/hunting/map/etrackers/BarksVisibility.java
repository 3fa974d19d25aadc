package com.application.hunting.map.etrackers;

import androidx.core.widget.p_2;

public enum BarksVisibility {
    ALL,
    ONLY_ME,
    HIDE;

    public static BarksVisibility fromString(String visibility) {
        return p_2.b(BarksVisibility.class, visibility, null);
    }
}
