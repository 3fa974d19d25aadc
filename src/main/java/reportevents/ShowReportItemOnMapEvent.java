package reportevents;

/**
 * Asks the map to centre on a report item marker.
 */
public final class ShowReportItemOnMapEvent {

    /**
     * Id of the item; null shows nothing.
     */
    public final Long itemId;

    public ShowReportItemOnMapEvent(Long itemId) {
        this.itemId = itemId;
    }
}
