package com.application.hunting.events.map;

/**
 * Posted when the stored tracks have been cleared; the map reloads its track layers.
 */
public final class TracksClearedEvent {
}
