package app.hunting.background;

/**
 * Posted when the shut-off alarm fires; the application stops tracking.
 */
public final class ShutOffEvent {
}
