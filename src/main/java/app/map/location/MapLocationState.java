package app.map.location;

import com.application.hunting.activities.MapActivity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;

import com.application.hunting.map.enums.UserTrackingMode;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapView;
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin;
import com.mapbox.maps.plugin.animation.MapAnimationOptions;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin;
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateBearing;

import app.map3.MapConstants;
import app.permissions.LocationPermissionHelper;

/**
 * The user's location on the map: the location puck and the camera tracking mode. Puck positions
 * go to locationListener; while the mode follows the user, each new position also re-centres the
 * camera.
 */
public final class MapLocationState {

    public final Context context;
    public final MapView mapView;
    /**
     * The activity showing the map, or null when it is not a LocationMapHost.
     */
    public final LocationMapHost host;
    public final LocationListener locationListener;
    /**
     * The location component plugin; null when the map view has none.
     */
    public final LocationComponentPlugin puck;
    public UserTrackingMode trackingMode = UserTrackingMode.NOT_FOLLOWING;

    public MapLocationState(Context context, MapView mapView, LocationMapHost host, LocationListener locationListener) {
        this.context = context;
        this.mapView = mapView;
        this.host = host;
        this.locationListener = locationListener;
        this.puck = mapView.getPlugin("MAPBOX_LOCATION_COMPONENT_PLUGIN_ID");
        if (puck != null) {
            // Registered first, so the position is stored before the camera follows it.
            puck.addOnIndicatorPositionChangedListener(new LocationPuckListener(this));
            puck.addOnIndicatorPositionChangedListener(point -> {
                if (trackingMode.isFollowing()) {
                    applyCamera(trackingMode);
                }
            });
        }
    }

    /**
     * True while the puck is shown.
     */
    public boolean isTracking() {
        return puck != null && puck.getEnabled();
    }

    /**
     * Stores the mode and, with location permission, shows the puck for it and moves the camera.
     */
    public void setTrackingMode(UserTrackingMode mode) {
        this.trackingMode = mode;
        if (host instanceof MapActivity) {
            ((MapActivity) host).updateTrackingButton(mode);
        }
        if (LocationPermissionHelper.hasLocationPermissions(context)) {
            applyTrackingMode(mode);
            applyCamera(mode);
        }
    }

    /**
     * Hides the puck and sets it up again for the current mode once the style is loaded, so a new
     * style or a changed permission is taken into account (see MapStyleLoadedListener).
     */
    public void reset() {
        mapView.getMapboxMap().getStyle(new MapStyleLoadedListener(this));
    }

    /**
     * Shows the puck with the look of the given mode.
     */
    public void applyTrackingMode(UserTrackingMode mode) {
        if (puck == null) {
            return;
        }
        puck.setLocationPuck(mode.puckType());
        puck.setPuckBearing(mode.puckBearing());
        puck.setPuckBearingEnabled(mode.puckBearingEnabled());
        puck.setPulsingEnabled(mode.pulsingEnabled());
        puck.setShowAccuracyRing(mode.showsAccuracyRing());
        puck.setEnabled(true);
    }

    /**
     * For a following mode, eases the camera to the last known location at the current zoom. The
     * heading modes also turn the camera to the location's bearing. Without a location nothing
     * moves.
     */
    public void applyCamera(UserTrackingMode mode) {
        Location location = MapConstants.styleHelper.getLocation();
        CameraAnimationsPlugin camera = mapView.getPlugin("MAPBOX_CAMERA_PLUGIN_ID");
        if (!mode.isFollowing() || location == null || camera == null) {
            return;
        }
        CameraOptions.Builder options = new CameraOptions.Builder()
                .center(Point.fromLngLat(location.getLongitude(), location.getLatitude()))
                .zoom(mapView.getMapboxMap().getCameraState().getZoom());
        if (mode.viewportBearing() instanceof FollowPuckViewportStateBearing.SyncWithLocationPuck) {
            options.bearing((double) location.getBearing());
        }
        camera.easeTo(options.build(), new MapAnimationOptions.Builder().duration(300L).build(), null);
    }
}
