package app.model.ids;

/**
 * Posted after a shoot notification has been sent.
 */
public final class EmptyEvent {
}
