package reportevents;

/**
 * Posted when a report item has been updated.
 */
public final class ReportItemUpdatedEvent {
}
