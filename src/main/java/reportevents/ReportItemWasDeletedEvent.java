package reportevents;

/**
 * Posted when a report item has been deleted; the map removes it locally.
 */
public final class ReportItemWasDeletedEvent {

    /**
     * Id of the deleted item.
     */
    public final Long itemId;

    public ReportItemWasDeletedEvent(Long itemId) {
        this.itemId = itemId;
    }
}
