package com.application.hunting.events.map;

/**
 * A map action announced to the map screen.
 */
public final class MapActionEvent {
}
