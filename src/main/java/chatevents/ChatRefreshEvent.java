package chatevents;

/**
 * Asks the open chat to load its messages again.
 */
public final class ChatRefreshEvent {
}
