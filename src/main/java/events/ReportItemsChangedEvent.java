package events;

/**
 * Posted when the items of a hunting report have been changed.
 */
public final class ReportItemsChangedEvent {
}
