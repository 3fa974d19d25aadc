package com.application.hunting.events.map;

/**
 * Posted when the location services have connected; the map centres on the user once.
 */
public final class ServicesConnectedEvent {
}
