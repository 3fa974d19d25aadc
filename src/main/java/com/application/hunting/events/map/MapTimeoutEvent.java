package com.application.hunting.events.map;

/**
 * Posted when a map request timed out; the map screen slows its refresh down and fetches the server config again.
 */
public final class MapTimeoutEvent {
}
