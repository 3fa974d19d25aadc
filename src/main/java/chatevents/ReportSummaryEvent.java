package chatevents;

/**
 * Asks the map screen to send a chat notification when there are unread chat messages.
 */
public final class ReportSummaryEvent {
}
