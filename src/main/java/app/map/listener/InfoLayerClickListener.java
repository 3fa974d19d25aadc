package app.map.listener;

import app.map.layer.NotificationInfoLayer;
import app.map.markers.MapItem;
import app.map.markers.MapItemSelectionListener;
import app.map.markers.NoteMapItem;

/**
 * Marker click listener of the notes layer: a selected note marker opens its info window, 40 px
 * above the marker.
 */
public final class InfoLayerClickListener implements MapItemSelectionListener {

    public final NotificationInfoLayer layer;

    public InfoLayerClickListener(NotificationInfoLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onItemSelected(MapItem mapItem) {
        // Only note markers open an info window; other item types are ignored.
        if (mapItem instanceof NoteMapItem) {
            layer.showInfoWindow(mapItem, 40.0F);
        }
    }
}
