package com.application.hunting.events.map;

/**
 * Posted when a map request should be retried; the map screen slows its refresh down.
 */
public final class MapRetryEvent {
}
