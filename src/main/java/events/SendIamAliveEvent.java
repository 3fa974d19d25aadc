package events;

/**
 * Posted by the alarm that asks for an "I am alive" message to be sent.
 */
public final class SendIamAliveEvent {
}
