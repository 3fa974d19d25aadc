/*
 * Fragment that hosts a Mapbox MapView and keeps the camera (centre latitude, longitude and zoom)
 * across recreation. onSaveInstanceState writes the three values into the bundle. onCreate holds
 * that bundle back only when the stored map settings have style URLs. onViewCreated then applies
 * the held bundle and afterwards the fragment's arguments; each application loads the current
 * style and hands the camera target to a MapReadyListener. onDestroy cancels the shared cancelable
 * if it is set.
 */
package app.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.text.CharSequenceUtils;

import com.application.hunting.R;
import com.application.hunting.network.model.map.MapSettings;
import com.application.hunting.network.model.map.MapStyleLoader;
import com.mapbox.common.Cancelable;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraState;
import com.mapbox.maps.MapView;

import subjects.MapReadySubject;

public class MapFragment extends Fragment {

    public static final int ZERO_VALUE = 0;

    public MapView mapView;
    public final MapStyleLoader mapStateHolder = new MapStyleLoader();

    public final MapReadySubject disposables = new MapReadySubject();

    public Cancelable cancelable;

    /**
     * Holds the saved state between onCreate and onViewCreated, because mapView is only found once
     * the view exists; null when nothing needs restoring.
     */
    private Bundle pendingCameraState;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // restore previous map position
        if (savedInstanceState != null) {
            final MapSettings mapSettings = mapStateHolder.loadMapSettings();
            // Without stored style URLs, the saved camera position is dropped.
            if (mapSettings != null && mapSettings.hasStyleUrls()) {
                pendingCameraState = savedInstanceState;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hunting_map, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (mapView != null && cancelable != null) {
            cancelable.cancel();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // mapView must already be set, which happens in onViewCreated.
        final CameraState currentState = mapView.getMapboxMap().getCameraState();
        // These keys must match the ones read in restoreCameraState.
        outState.putDouble("MAP_TARGET_LATITUDE_KEY", currentState.getCenter().latitude());
        outState.putDouble("MAP_TARGET_LONGITUDE_KEY", currentState.getCenter().longitude());
        outState.putDouble("MAP_ZOOM_KEY", currentState.getZoom());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.mapView = view.findViewById(R.id.map_view);
        restoreCameraState(pendingCameraState);
        // Cleared so that a later view recreation does not reapply the old position.
        pendingCameraState = null;
        // Arguments are applied after saved state, so when both exist two loadStyle calls are made
        // and the one for the arguments comes last.
        restoreCameraState(getArguments());
    }

    public final void restoreCameraState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Bundle.getDouble returns 0.0 for a missing key, so a bundle without these keys gives
            // the point (0, 0) at zoom 0.
            final double longitude = savedInstanceState.getDouble("MAP_TARGET_LONGITUDE_KEY");
            final double latitude = savedInstanceState.getDouble("MAP_TARGET_LATITUDE_KEY");
            final double zoom = savedInstanceState.getDouble("MAP_ZOOM_KEY");
            final Point point = Point.fromLngLat(longitude, latitude);
            final String mapStyleUrl = MapStyleLoader.getMapStyleUrl();
            // Without a style URL, no style is loaded and the camera is not moved.
            if (!CharSequenceUtils.isEmpty(mapStyleUrl)) {
                mapView.getMapboxMap().loadStyle(mapStyleUrl, new MapReadyListener(this, point, zoom));
            }
        }
    }

}
