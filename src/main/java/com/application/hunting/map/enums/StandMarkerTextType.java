/*
 * Lists the stand marker text styles. fromString needs the exact, case-sensitive constant name and
 * falls back to NUM_WITH_BACKGROUND for null or unknown input.
 */
package com.application.hunting.map.enums;

public enum StandMarkerTextType {
    NUM_WITH_BACKGROUND,
    NUM_WITHOUT_BACKGROUND,
    NAME_WITHOUT_BACKGROUND;

    public static StandMarkerTextType fromString(final String value) {
        for (StandMarkerTextType textType: StandMarkerTextType.values()) {
            if (textType.toString().equals(value)) {
                return textType;
            }
        }
        return StandMarkerTextType.NUM_WITH_BACKGROUND;
    }
}
