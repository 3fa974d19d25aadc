package app.model2;

import chatevents.ReportSummaryEvent;

/**
 * Asks for all chat data to be updated: the shown messages count as read (ReportSummaryEvent).
 */
public final class UpdateAllEvent implements ReportSummaryEvent {
}
