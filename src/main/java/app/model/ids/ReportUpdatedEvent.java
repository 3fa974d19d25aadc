package app.model.ids;

/**
 * Posted when a hunting report has been updated on the server.
 */
public final class ReportUpdatedEvent {
}
