package events;

/**
 * Posted when a hunting report has been saved; report screens load it again.
 */
public final class ReportSavedEvent {
}
