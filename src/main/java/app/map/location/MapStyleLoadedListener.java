/*
 * Reconciles location tracking with the location permissions each time the map style finishes
 * loading.
 */
package app.map.location;

import app.permissions.LocationPermissionHelper;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.map.enums.UserTrackingMode;
import com.mapbox.maps.Style;

public final class MapStyleLoadedListener implements Style.OnStyleLoaded {

    public final MapLocationState state;

    @Override
    public final void onStyleLoaded(Style style) {
        UserTrackingMode trackingMode;

        // When tracking is active, the puck is turned off before the permission check.
        if (state.isTracking()) {
            state.puck.setEnabled(false);
        }

        boolean hasPermissions = LocationPermissionHelper.hasLocationPermissions(EasyhuntApp.appContext);
        LocationMapHost callback = state.host;

        if (hasPermissions) {

            // With permission, tracking mode and camera are applied only when isTracking reports
            // false. The host's tracking button is then updated, and the host must be a
            // MapActivity.
            if (!state.isTracking()) {
                state.applyTrackingMode(state.trackingMode);
                state.applyCamera(state.trackingMode);

                if ((callback != null)) {
                    trackingMode = state.trackingMode;
                    ((MapActivity) callback).updateTrackingButton(trackingMode);
                }
            }

        } else if (state.isTracking()) {
            // Without permission, active tracking is dropped to NOT_FOLLOWING, and the host's
            // button shows that mode.
            state.puck.setEnabled(false);
            trackingMode = UserTrackingMode.NOT_FOLLOWING;
            state.trackingMode = trackingMode;
            if (callback != null) {
                ((MapActivity) callback).updateTrackingButton(trackingMode);
            }
        }

    }

    public MapStyleLoadedListener(MapLocationState state) {
        this.state = state;
    }

}
