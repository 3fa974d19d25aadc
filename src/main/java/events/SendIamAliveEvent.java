package events;

/**
 * Posted by the alarm that asks for an "I am alive" message to be sent: a tick of the position
 * timer.
 */
public final class SendIamAliveEvent implements TimerTickEvent {
}
