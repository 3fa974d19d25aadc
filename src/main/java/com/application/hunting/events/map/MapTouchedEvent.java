package com.application.hunting.events.map;

/**
 * Posted when the user touches the map; user tracking and tracker following stop.
 */
public final class MapTouchedEvent {
}
