package app.model.ids;

/**
 * Posted when a hunting report has changed; the report info loads again.
 */
public final class ReportChangedEvent {
}
