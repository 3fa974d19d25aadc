package events;

/**
 * Posted when a hunting report has been deleted.
 */
public final class DeletedReportEvent {
}
