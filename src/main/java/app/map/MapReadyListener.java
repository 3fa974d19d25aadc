/*
 * Finishes map setup once the style is loaded. It subscribes a MapIdleListener, reapplies the
 * style's layers and turns on the location layer when allowed. It then emits the map to the
 * fragment's subject and moves the camera to the given point and zoom.
 */
package app.map;

import android.location.Location;

import com.application.hunting.EasyhuntApp;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;

import app.map3.MapConstants;
import app.map3.MapHelpers;
import app.permissions.LocationPermissionHelper;

import java.util.ArrayList;

public final class MapReadyListener implements Style.OnStyleLoaded {

    public final MapFragment fragment;
    public final Point location;
    public final double zoomLevel;

    public MapReadyListener(MapFragment fragment, Point point, double zoom) {

        super();
        this.fragment = fragment;
        this.location = point;
        this.zoomLevel = zoom;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        MapFragment fragment;

        MapboxMap map;
        ArrayList styleLayerIds;
        Location userLocation;

        fragment = this.fragment;

        map = fragment.mapView.getMapboxMap();
        MapIdleListener listener = new MapIdleListener(fragment);

        // The returned Cancelable is kept on the fragment as the handle for ending the idle
        // subscription.
        fragment.cancelable = map.subscribeMapIdle(listener);
        // The map's current layer ids are read and passed back to loadStyleWithLayers.
        styleLayerIds = MapHelpers.getStyleLayerIds(fragment.mapView.getMapboxMap());

        MapboxMap map1 = fragment.mapView.getMapboxMap();
        MapHelpers.loadStyleWithLayers(map1, styleLayerIds);

        userLocation = MapConstants.styleHelper.getLocation();
        // The location layer is enabled only when permission is held, a last location is known,
        // and getContext() is non-null.
        if (LocationPermissionHelper.hasLocationPermissions(EasyhuntApp.appContext) &&
                userLocation != null) {

            if (fragment.getContext() != null) {
                MapboxMap mapboxMap = fragment.mapView.getMapboxMap();
                LocationLayerStyleListener listener2 = new LocationLayerStyleListener(fragment);
                mapboxMap.getStyle(listener2);
            }
        }

        MapboxMap mapboxMap =  fragment.mapView.getMapboxMap();
        // The map is emitted once directly here, before any idle event, so subscribers don't wait
        // for the first idle callback.
        fragment.disposables.subject.onNext(mapboxMap);

        MapHelpers.animateCameraTo(fragment.mapView, this.location, this.zoomLevel, false, 300);
    }
}
