package app.velvodex.events;

/**
 * Posted when a hunting report has been updated.
 */
public final class ReportUpdatedEvent {

    /**
     * Id of the updated report.
     */
    public final Long reportId;

    public ReportUpdatedEvent(Long reportId) {
        this.reportId = reportId;
    }
}
