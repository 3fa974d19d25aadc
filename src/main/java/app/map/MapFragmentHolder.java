package app.map;

import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.RenderedQueryGeometry;
import com.mapbox.maps.RenderedQueryOptions;
import com.mapbox.maps.plugin.gestures.OnMapClickListener;

import java.util.ArrayList;
import java.util.List;

import app.map.layer.InfoWindowLayer;
import app.velvodex.ui.ObjectCallbackWrapper;

/**
 * The map's tap listener: it asks the map for the features of the fragment's info-window layers
 * at the tapped point, and ObjectCallbackWrapper handles what is found.
 */
public final class MapFragmentHolder implements OnMapClickListener {

    public final HuntingMapFragment fragment;

    public MapFragmentHolder(HuntingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMapClick(Point point) {
        List<String> layerIds = new ArrayList<>();
        for (Object layer : fragment.layers.values()) {
            if (layer instanceof InfoWindowLayer) {
                layerIds.add(((InfoWindowLayer) layer).layerId);
            }
        }
        MapboxMap map = fragment.mapView.getMapboxMap();
        map.queryRenderedFeatures(new RenderedQueryGeometry(map.pixelForCoordinate(point)),
                new RenderedQueryOptions(layerIds, null), new ObjectCallbackWrapper(this));
        return true;
    }
}
