/*
 * Mutable request bundling an event type, location, symbol, file and enabled flag, all public and
 * unchecked.
 */
package com.application.hunting.events.map;

import com.application.hunting.dao.EHSymbol;
import com.mapbox.geojson.Point;

import java.io.File;

public final class SymbolEventRequest {

    public SymbolEvent$EventType eventType;
    public Point location;
    public EHSymbol symbol;
    public File file;
    public boolean enabled;

    public SymbolEventRequest(SymbolEvent$EventType type) {
        this.eventType = type;
    }

    /**
     * Leaves eventType null, so callers set it and the other fields afterwards.
     */
    public SymbolEventRequest() {
        super();
    }

}
