/*
 * Each time the map goes idle, pushes the current MapboxMap into the fragment's disposables
 * subject, so subscribers get the map again after every idle event. MapReadyListener subscribes
 * this listener.
 */
package app.map;

import com.mapbox.maps.MapIdle;
import com.mapbox.maps.MapIdleCallback;
import com.mapbox.maps.MapboxMap;

public final class MapIdleListener implements MapIdleCallback {

    public final MapFragment fragment;

    public MapIdleListener(MapFragment mapFragment) {
        super();
        this.fragment = mapFragment;
    }

    @Override
    public final void run(MapIdle mapIdle) {
        MapboxMap mapboxMap;
        MapFragment fragment;

        fragment = this.fragment;
        mapboxMap = fragment.mapView.getMapboxMap();
        fragment.disposables.subject.onNext(mapboxMap);
    }
}
