package com.application.hunting.events.reports;

import com.application.hunting.events.map.MapEvent$MapObjectMoved;
import com.mapbox.geojson.Point;

/**
 * Used when item location on map is changed.
 */
public class HuntingReportEvents$ReportItemPositionWasChanged extends MapEvent$MapObjectMoved {

    /**
     * Stores the given point as the moved object's new location; the event carries nothing else.
     */
    public HuntingReportEvents$ReportItemPositionWasChanged(Point position) {
        this.newLocation = position;
    }
}
