package app.map;

import com.google.android.gms.internal.measurement.w6_2;

import app.map.layer.AbstractMapLayer;
import app.map.layer.MapLayer;
import app.map.layer.OrtofotoTileLayer;

import java.util.List;

public final class DogsLayerCallback extends w6_2 {

    public final HuntingMapFragment fragment;

    public DogsLayerCallback(HuntingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void g(Object mapLayers) {
        // Every element must be an OrtofotoTileLayer. It is registered in ortoLayers by layerId,
        // and the orto layers are updated once after the loop.
        for (Object layer : (List) mapLayers) {
            final OrtofotoTileLayer ortofotoTileLayer = (OrtofotoTileLayer) layer;
            ortofotoTileLayer.addRasterLayer();
            fragment.ortoLayers.put(((AbstractMapLayer) layer).layerId, (MapLayer) layer);
        }
        fragment.updateOrtoLayers();
    }
}
