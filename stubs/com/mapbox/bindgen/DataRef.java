package com.mapbox.bindgen;

import java.nio.ByteBuffer;

/**
 * Stand-in for the Mapbox bindgen DataRef (not served): a byte buffer handed across the SDK.
 */
public final class DataRef {
    private final ByteBuffer buffer;

    public DataRef(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }
}
