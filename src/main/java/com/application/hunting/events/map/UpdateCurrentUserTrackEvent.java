package com.application.hunting.events.map;

/**
 * Posted when the current user's track has new points; the map reloads that track layer.
 */
public final class UpdateCurrentUserTrackEvent {
}
