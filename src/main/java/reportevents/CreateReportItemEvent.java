package reportevents;

import com.mapbox.geojson.Point;

/**
 * Asks the map to open the editor for a new report item at a point.
 */
public final class CreateReportItemEvent {

    /**
     * Id of the report the item belongs to.
     */
    public final Long reportId;

    /**
     * Where the item is placed.
     */
    public final Point point;

    public CreateReportItemEvent(Long reportId, Point point) {
        this.reportId = reportId;
        this.point = point;
    }
}
