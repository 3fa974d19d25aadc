/*
 * Style-loaded callback that applies a prepared property map to an OrtofotoTileLayer's layer. Once
 * the style is available, it wraps the whole map as one Value and sets it in a single
 * setStyleLayerProperties call.
 */
package app.map.layer;

import com.mapbox.bindgen.Value;
import com.mapbox.maps.Style;

import java.util.HashMap;

public final class LayerPropertiesApplier implements Style.OnStyleLoaded {

    public final OrtofotoTileLayer layer;
    public final HashMap properties;

    public LayerPropertiesApplier(OrtofotoTileLayer ortofotoTileLayer, HashMap hashMap) {
        this.layer = ortofotoTileLayer;
        this.properties = hashMap;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        AbstractMapLayer layer = this.layer;
        Value value = Value.valueOf(properties);
        style.setStyleLayerProperties(layer.layerId, value);
    }
}
