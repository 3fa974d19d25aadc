package androidx.appcompat.widget;

import app.map.layer.VelvoDexMapLayer;
import app.map.markers.MapItem;
import app.map.markers.MapItemSelectionListener;
import app.map.markers.VelvoDexMapItem;

/**
 * Marker click listener of the hunt report items layer: a selected report item opens its info
 * window.
 */
public final class ReportItemSelectionListener implements MapItemSelectionListener {

    public final VelvoDexMapLayer layer;

    public ReportItemSelectionListener(VelvoDexMapLayer layer) {
        this.layer = layer;
    }

    /** Only report item markers open an info window; other item types are ignored. */
    @Override
    public void onItemSelected(MapItem mapItem) {
        if (mapItem instanceof VelvoDexMapItem) {
            layer.showInfoWindow(mapItem, 40.0F);
        }
    }
}
