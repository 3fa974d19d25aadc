package events;

/**
 * Posted when a range of report data has been removed.
 */
public final class RemovedReportRange {
}
