package positionevents;

/**
 * Posted when new positions have been stored; the map refreshes its dynamic layers.
 */
public final class PositionsUpdatedEvent {
}
