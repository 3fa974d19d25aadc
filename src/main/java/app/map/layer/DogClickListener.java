package app.map.layer;

import app.map.markers.DogMapItem;
import app.map.markers.MapItem;
import app.map.markers.MapItemSelectionListener;

/**
 * Marker click listener of the dogs layer: a selected dog marker opens its info window, 40 px
 * above the marker.
 */
public final class DogClickListener implements MapItemSelectionListener {

    public final DogLayer layer;
    /**
     * Callers pass 0, the marker click; no other kind is used.
     */
    public final int kind;

    public DogClickListener(DogLayer layer, int kind) {
        this.layer = layer;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(MapItem mapItem) {
        // Only dog markers open an info window; other item types are ignored.
        if (mapItem instanceof DogMapItem) {
            layer.showInfoWindow(mapItem, 40.0F);
        }
    }
}
