/*
 * Receives boundary tile layers from a background task and adds each one to the map as a raster
 * layer. Each layer is registered in the map fragment's propertyBoundaryLayers under its layer id,
 * and then the fragment redraws the property boundaries.
 */
package app.map;

import app.task.TaskCallback;

import app.map.layer.AbstractMapLayer;
import app.map.layer.BoundaryTileLayer;
import app.map.layer.MapLayer;

import java.util.List;

public final class LayersLoadCallback extends TaskCallback {

    public final HuntingMapFragment fragment;

    public LayersLoadCallback(HuntingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object mapLayers) {
        for (Object layer : (List) mapLayers) {
            // Every element must be a BoundaryTileLayer; any other type throws ClassCastException.
            final BoundaryTileLayer boundaryTileLayer = (BoundaryTileLayer) layer;
            boundaryTileLayer.addRasterLayer();
            fragment.propertyBoundaryLayers.put(((AbstractMapLayer) layer).layerId, (MapLayer) layer);
        }
        // The refresh runs once, after all layers are registered, including when the list is
        // empty.
        fragment.updatePropertyBoundaries();
    }
}
