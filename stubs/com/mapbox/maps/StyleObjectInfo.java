package com.mapbox.maps;

/**
 * Stand-in for the Mapbox Maps SDK v11 StyleObjectInfo (not served): the id and type of a style
 * layer or source.
 */
public final class StyleObjectInfo {
    private final String id;
    private final String type;

    public StyleObjectInfo(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
