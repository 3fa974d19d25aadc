package com.application.hunting.events.map;

/**
 * Posted when map data has been updated; the map refreshes its dynamic layers.
 */
public final class DataUpdatedEvent {
}
