/*
 * Tracker types, each with a string form that toString returns. fromString matches that form
 * case-insensitively, so "garmin" gives GARMIN, and it returns null for null or unknown input.
 */
package com.application.hunting.map.etrackers;

public enum ZalvoTorType {
    MINI("MINI"),
    PRO("PRO"),
    GARMIN("GARMIN"),
    UNKNOWN("UNKNOWN");

    private final String typeString;

    ZalvoTorType(String typeString) {
        this.typeString = typeString;
    }

    public static ZalvoTorType fromString(String typeString) {
        for (ZalvoTorType type: ZalvoTorType.values()) {
            if (type.typeString.equalsIgnoreCase(typeString)) {
                return type;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return typeString;
    }
}
