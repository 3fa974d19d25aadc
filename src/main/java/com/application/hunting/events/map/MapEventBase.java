package com.application.hunting.events.map;

/**
 * Abstract base with only a no-argument constructor and no state.
 */
public abstract class MapEventBase {

    public MapEventBase() {
    }
}
