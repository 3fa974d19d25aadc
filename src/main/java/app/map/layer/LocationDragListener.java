/*
 * Handles both marker selection and map data changes for a host object. On selection, a symbol
 * marker opens the host's info window, which requires the host to be a SymbolLayer2. On a data
 * change, the host is cast to the map fragment. The tracker follower's pending point, if it
 * differs from the last handled one, is written into the matching dog item, pushed to the tracker
 * layer's source and used to move the camera. The pending point is then consumed.
 */
package app.map.layer;

import com.application.hunting.utils.TrackerMapController;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;

import app.map.HuntingMapFragment;
import app.map.markers.DogMapItem;
import app.map.markers.MapDataListener;
import app.map.markers.MapItem;
import app.map.markers.MapItemSelectionListener;
import app.map.markers.SymbolMarker;
import app.map3.MapHelpers;

public final class LocationDragListener implements MapItemSelectionListener, MapDataListener {
    /**
     * Typed as Object because each callback casts it to a different class.
     */
    public final Object host;

    public LocationDragListener(Object host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(MapItem mapItem) {
        if (mapItem instanceof SymbolMarker) {
            ((SymbolLayer2) host).showInfoWindow(mapItem, 40.0F);
        }
    }

    @Override
    public void onDataChanged() {
        HuntingMapFragment hmf = (HuntingMapFragment) host;
        hmf.trackerFollower.updateRefreshInterval();
        final TrackerMapController trackerFollower = hmf.trackerFollower;
        final MapView mapView = hmf.mapView;
        // move the followed dog to the pending point and centre the camera on it
        if (trackerFollower.selectedPoint != null) {
            final Point lastPoint = trackerFollower.lastPoint;
            // Comparing both coordinates skips the move when this exact point was already handled.
            if (lastPoint == null || lastPoint.latitude() != trackerFollower.selectedPoint.latitude()
                    || trackerFollower.lastPoint.longitude() != trackerFollower.selectedPoint.longitude()) {
                final DogMapItem item = trackerFollower.findTrackerByDeviceId(trackerFollower.selectedDeviceId);
                if (item != null) {
                    item.storedLatitude = trackerFollower.selectedPoint.latitude();
                    item.storedLongitude = trackerFollower.selectedPoint.longitude();
                    final InfoWindowLayer layer = trackerFollower.trackerManager;
                    // The source is rebuilt from the layer's current items so the new stored
                    // coordinates reach the map.
                    layer.setSourceData(FeatureCollection.fromFeatures(layer.source.toFeatures()));
                    final Point pendingPoint = trackerFollower.selectedPoint;
                    // The camera moves over 500 ms and keeps the current zoom.
                    MapHelpers.animateCameraTo(mapView, pendingPoint, mapView.getMapboxMap().getCameraState().getZoom(), true, 500);
                }
            }
        }
        // Runs even when nothing moved, so each pending point is handled at most once and kept for
        // the next comparison.
        trackerFollower.lastPoint = trackerFollower.selectedPoint;
        trackerFollower.selectedPoint = null;
    }
}
