package com.application.hunting.events.map;

/**
 * Posted when the device location has changed; the map redraws its distance rings.
 */
public final class LocationChangedEvent {
}
