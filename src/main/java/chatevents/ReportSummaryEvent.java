package chatevents;

/**
 * Asks the map screen to send a chat notification when there are unread chat messages; the chat
 * dialog's UpdateAllEvent, posted once it has shown the messages, is one.
 */
public interface ReportSummaryEvent {
}
