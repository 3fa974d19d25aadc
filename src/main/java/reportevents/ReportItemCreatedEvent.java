package reportevents;

/**
 * Posted when a report item has been created.
 */
public final class ReportItemCreatedEvent {
}
