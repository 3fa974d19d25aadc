package app.events;

/**
 * Posted when a report has been posted to the server.
 */
public final class ReportPostedEvent {
}
