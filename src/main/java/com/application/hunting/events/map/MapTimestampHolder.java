package com.application.hunting.events.map;

public final class MapTimestampHolder {

    /**
     * A long field, so it reads 0 until set.
     */
    public long timestamp;
}
