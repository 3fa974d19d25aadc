package events;

/**
 * A tick of the position timer, posted as SendIamAliveEvent by the "I am alive" alarm; the
 * service uploads stored positions.
 */
public interface TimerTickEvent {
}
