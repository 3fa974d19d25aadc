/*
 * Contract each map layer implements: show its content, clear it, and look up a marker by id.
 */
package app.map.layer;

import app.map.markers.MapItem;

public interface MapLayer {
    void displayLayer();
    MapItem getMarkerById(String id);
    void clearLayer();
}
