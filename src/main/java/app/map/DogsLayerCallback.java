/*
 * Receives the layers produced by a background task and adds each one to the map as a raster
 * layer. Each layer is also registered in the map fragment's ortoLayers under its layer id. The
 * fragment then refreshes those layers.
 */
package app.map;

import app.task.TaskCallback;

import app.map.layer.AbstractMapLayer;
import app.map.layer.MapLayer;
import app.map.layer.OrtofotoTileLayer;

import java.util.List;

public final class DogsLayerCallback extends TaskCallback {

    public final HuntingMapFragment fragment;

    public DogsLayerCallback(HuntingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object mapLayers) {
        for (Object layer : (List) mapLayers) {
            // Every element must be an OrtofotoTileLayer; any other type throws
            // ClassCastException.
            final OrtofotoTileLayer ortofotoTileLayer = (OrtofotoTileLayer) layer;
            ortofotoTileLayer.addRasterLayer();
            // A layer whose id is already registered replaces the earlier entry.
            fragment.ortoLayers.put(((AbstractMapLayer) layer).layerId, (MapLayer) layer);
        }
        fragment.updateOrtoLayers();
    }
}
