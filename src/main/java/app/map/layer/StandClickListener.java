/*
 * Opens the stand layer's info window when a stand marker is clicked; other item types are
 * ignored.
 */
package app.map.layer;

import app.map.markers.MapItem;
import app.map.markers.MapItemSelectionListener;
import app.map.markers.StandMarker;

public final class StandClickListener implements MapItemSelectionListener {
    public final StandLayer standLayer;

    public StandClickListener(StandLayer standLayer) {
        this.standLayer = standLayer;
    }

    @Override
    public final void onItemSelected(MapItem mapItem) {
        if (mapItem instanceof StandMarker) {
            // Passes the same 40 value the symbol listener uses for info windows.
            standLayer.showInfoWindow(mapItem, 40.0F);
        }
    }
}
