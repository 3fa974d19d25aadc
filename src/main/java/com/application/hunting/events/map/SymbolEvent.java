package com.application.hunting.events.map;

import com.application.hunting.dao.EHSymbol;
import com.mapbox.geojson.Point;

import java.io.File;

/**
 * Carries a map symbol between the map, the map screen and the symbol dialog. The type says what
 * is asked: open the dialog to create or edit (CREATE_INPUT, UPDATE_INPUT) or save to the server
 * (CREATE, UPDATE, REMOVE). Fields the sender does not fill stay null or false.
 */
public final class SymbolEvent {

    public SymbolEvent$EventType type;

    /**
     * Where a new symbol is placed; read for CREATE_INPUT.
     */
    public Point point;

    public EHSymbol symbol;

    /**
     * A new photo to upload with the symbol, or null.
     */
    public File file;

    /**
     * True when the symbol's photo has been changed or deleted.
     */
    public boolean imageChanged;

    public SymbolEvent() {
    }

    public SymbolEvent(SymbolEvent$EventType type) {
        this.type = type;
    }
}
