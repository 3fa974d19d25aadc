/*
 * Visibility choices for barks; fromString parses through the shared parseEnum helper with null
 * passed as the default.
 */
package com.application.hunting.map.etrackers;

import androidx.core.widget.PushMessageUtils;

public enum BarksVisibility {
    ALL,
    ONLY_ME,
    HIDE;

    public static BarksVisibility fromString(String visibility) {
        return PushMessageUtils.parseEnum(BarksVisibility.class, visibility, null);
    }
}
