package animation;

import app.map.layer.UserLayer;
import app.map.markers.MapItem;
import app.map.markers.MapItemSelectionListener;
import app.map.markers.UserMarker;

/**
 * Opens the info window of a tapped user marker; other items are ignored.
 */
public final class UserSelectionListener implements MapItemSelectionListener {

    public final UserLayer userLayer;

    public UserSelectionListener(UserLayer userLayer) {
        this.userLayer = userLayer;
    }

    @Override
    public final void onItemSelected(MapItem mapItem) {
        if (mapItem instanceof UserMarker) {
            userLayer.showInfoWindow(mapItem, 40.0F);
        }
    }
}
