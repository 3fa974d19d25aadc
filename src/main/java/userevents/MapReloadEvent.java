package userevents;

/**
 * Asks the map to reload its data for the current team.
 */
public final class MapReloadEvent {
}
