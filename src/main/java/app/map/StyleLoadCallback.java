/*
 * Adds WMS tile layers produced by a background task to the map and registers each in extraLayers
 * by layer id. It then requests the map's style with a LayerVisibilityListener, which is told
 * whether the user's map type is OWN.
 */
package app.map;

import com.application.hunting.AppPreferences;
import com.application.hunting.map.MapType;
import app.task.TaskCallback;

import app.map.layer.AbstractMapLayer;
import app.map.layer.MapLayer;
import app.map.layer.WmsTileLayer;

import java.util.List;

public final class StyleLoadCallback extends TaskCallback {

    public final HuntingMapFragment fragment;

    public StyleLoadCallback(HuntingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object mapLayers) {
        for (Object layer : (List) mapLayers) {
            // Every element must be a WmsTileLayer; any other type throws ClassCastException.
            final WmsTileLayer wmsTileLayer = (WmsTileLayer) layer;
            wmsTileLayer.addRasterLayer();
            fragment.extraLayers.put(((AbstractMapLayer) layer).layerId, (MapLayer) layer);
        }
        final boolean mapTypeOwn = AppPreferences.getMapType() == MapType.OWN;
        final LayerVisibilityListener listener = new LayerVisibilityListener(fragment, mapTypeOwn);
        // The listener receives the style through getStyle's callback, after all layers above have
        // been added and registered.
        fragment.mapView.getMapboxMap().getStyle(listener);
    }
}
