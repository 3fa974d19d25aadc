package events;

/**
 * Posted when a report's items have been uploaded; the report list loads again.
 */
public final class ReportItemsUploadedEvent {
}
