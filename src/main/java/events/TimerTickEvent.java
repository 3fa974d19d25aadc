package events;

/**
 * Posted on each tick of the position timer; the service uploads stored positions.
 */
public final class TimerTickEvent {
}
