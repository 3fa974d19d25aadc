package app.map;

import com.google.android.gms.internal.measurement.w6_2;

import app.map.layer.AbstractMapLayer;
import app.map.layer.BoundaryTileLayer;
import app.map.layer.MapLayer;

import java.util.List;

public final class LayersLoadCallback extends w6_2 {

    public final HuntingMapFragment fragment;

    public LayersLoadCallback(HuntingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void g(Object mapLayers) {
        // Every element must be a BoundaryTileLayer. Property boundaries are refreshed once, after
        // all layers are registered by layerId.
        for (Object layer : (List) mapLayers) {
            final BoundaryTileLayer boundaryTileLayer = (BoundaryTileLayer) layer;
            boundaryTileLayer.addRasterLayer();
            fragment.propertyBoundaryLayers.put(((AbstractMapLayer) layer).layerId, (MapLayer) layer);
        }
        fragment.updatePropertyBoundaries();
    }
}
