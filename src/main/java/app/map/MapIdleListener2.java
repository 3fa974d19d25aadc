/*
 * Runs each time the Mapbox map goes idle and decides whether map subscribers should be told that
 * the map changed. A zoom that differs from the owner's lastDistance triggers three refreshes: the
 * distance circles and markers (for premium users with the circle preference on), the dog icon
 * bubble, and, when a tracker is selected, a recentre on that tracker. A move of the camera centre
 * by at least one metre also counts as a change. A bearing change of at least one degree
 * re-rotates the dog icons. All the compared state lives on the HuntingMapFragment: lastDistance,
 * distanceRadius, pendingPoint and cameraBearing.
 */
package app.map;

import android.location.Location;

import app.map.annotation.AnnotationFileLock;
import app.map.layer.DistanceCirclesLayer;
import app.map.layer.DistanceMarkersLayer;
import app.map.layer.DogLayer;
import app.map.markers.DogMapItem;
import app.map.markers.MapItem;
import app.map3.MapHelpers;

import com.application.hunting.AppPreferences;
import com.application.hunting.utils.Utils;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapIdle;
import com.mapbox.maps.MapIdleCallback;
import com.mapbox.maps.MapboxMap;

import java.util.HashSet;
import java.util.List;

public final class MapIdleListener2 implements MapIdleCallback {

    public final HuntingMapFragment owner;

    public MapIdleListener2(HuntingMapFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run(MapIdle mapIdle) {
        // Records whether zoom or position changed; subscribers are notified only when it ends up
        // true.
        boolean shouldUpdate = false;
        final MapboxMap mapboxMap = owner.mapView.getMapboxMap();
        final double mapZoom = mapboxMap.getCameraState().getZoom();
        final Point cameraPoint = mapboxMap.getCameraState().getCenter();
        final double currentCameraBearing = mapboxMap.getCameraState().getBearing();
        // Exact double comparison, so any zoom difference at all, even a tiny fraction, takes this
        // branch.
        if (owner.lastDistance != mapZoom) {
            shouldUpdate = true;
            // The zoom is stored as distanceRadius and copied into both distance layers before
            // their sources are rebuilt from the visible items.
            owner.distanceRadius = mapZoom;
            // The preference counts as on when it has never been set.
            final boolean distanceCircles = AppPreferences.prefs.getBoolean("distanceCirclePref", true);
            if (distanceCircles && AppPreferences.isUserPremium()) {
                final Object circlesLayer = owner.layers.get("DISTANCE_CIRCLES_LAYER");
                // The instanceof checks skip a layer that is absent or of another type.
                if (circlesLayer instanceof DistanceCirclesLayer) {
                    final DistanceCirclesLayer circles = (DistanceCirclesLayer) circlesLayer;
                    circles.distance = owner.distanceRadius;
                    circles.loadStyleSource(FeatureCollection.fromFeatures(circles.visibleCircles()));
                }
                final Object markersLayer = owner.layers.get("DISTANCE_MARKERS_LAYER");
                if (markersLayer instanceof DistanceMarkersLayer) {
                    final DistanceMarkersLayer markers = (DistanceMarkersLayer) markersLayer;
                    markers.distance = owner.distanceRadius;
                    markers.loadStyleSource(FeatureCollection.fromFeatures(markers.visibleMarkers()));
                }
            }
            if (owner.iconProvider != null) {
                ((AnnotationFileLock) owner.iconProvider.dogIconsOrOwner).updateBubble();
            }
            // Recentres on the selected tracker's point while keeping the current zoom.
            if (owner.trackerFollower != null && owner.trackerFollower.hasSelectedTracker()) {
                MapHelpers.animateCameraTo(owner.mapView,
                        owner.trackerFollower.selectedPoint,
                        owner.mapView.getMapboxMap().getCameraState().getZoom(),
                        false,
                        300);
            }
            // Updated last, so the next idle compares against this zoom.
            owner.lastDistance = mapZoom;
        }
        // On the first idle, pendingPoint is null, so any non-null centre counts as moved.
        if (cameraPoint != null && !cameraPoint.equals(owner.pendingPoint)) {
            // When the zoom already changed, no distance check is needed.
            if (!shouldUpdate) {
                shouldUpdate = true;
                if (owner.pendingPoint != null) {
                    Location center = MapHelpers.createLocation(cameraPoint.latitude(), cameraPoint.longitude());
                    Location mLast = MapHelpers.createLocation(owner.pendingPoint.latitude(), owner.pendingPoint.longitude());
                    // distanceTo gives metres, e.g. a centre shift of 0.5 m yields false and
                    // subscribers are not notified for it.
                    float distance = center.distanceTo(mLast);
                    shouldUpdate = distance >= 1f;
                }
            }
            // pendingPoint is replaced even after a sub-metre move, so small moves are not added
            // up across idles.
            owner.pendingPoint = cameraPoint;
            // Bearing is only checked inside this camera-moved branch, so it is compared only when
            // the centre point changed.
            if (Math.abs(currentCameraBearing - owner.cameraBearing) >= 1d) {
                owner.cameraBearing = currentCameraBearing;
                // For example, a bearing of 90 gives an offset of 270, which is stored on every
                // dog item.
                final float delta = 360.0f - (float) currentCameraBearing;
                final Object dogsLayer = owner.layers.get("DOGS_LAYER");
                if (dogsLayer instanceof DogLayer) {
                    List<MapItem> dogs = ((DogLayer) dogsLayer).source.items;
                    if (dogs != null) {
                        // Every item in the dogs layer is cast to DogMapItem.
                        for (MapItem item : dogs) {
                            ((DogMapItem) item).iconRotationOffset = delta;
                        }
                    }
                }
                // Only the dogs layer is redrawn with the new offsets.
                for (Object layer : Utils.setOf(new String[]{"DOGS_LAYER"})) {
                    owner.updateMarkerLayer((String) layer, null);
                }
            }
        }
        if (shouldUpdate) {
            // zoom changed or the camera moved at least a metre: notify map subscribers
            final MapboxMap map = owner.mapView.getMapboxMap();
            // Subscribers receive the MapboxMap itself.
            owner.mapReadySubject.subject.onNext(map);
        }
    }
}
