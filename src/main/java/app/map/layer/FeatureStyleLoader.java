/*
 * Style-loaded callback that chooses one of two actions by kind once the map's style is available.
 * Kind 0 pushes a feature collection into a GeoJSON layer's source. Any other kind stores a style
 * URL on the map fragment and calls setupMap(true). The target and value must match the kind, or
 * the casts throw ClassCastException.
 */
package app.map.layer;

import app.map.HuntingMapFragment;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.maps.GeoJSONSourceData;
import com.mapbox.maps.Style;

import java.io.Serializable;
import java.util.List;

public final class FeatureStyleLoader implements Style.OnStyleLoaded {
    public final int kind;
    public final Object target;
    public final Serializable value;

    public FeatureStyleLoader(Object target, Serializable value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        // Kind 0 expects a GeoJsonLayer target and a FeatureCollection value. Every other kind
        // expects a HuntingMapFragment target and a String value.
        switch (this.kind) {
            case 0:
                GeoJsonLayer layer = (GeoJsonLayer) this.target;
                FeatureCollection featureCollection = (FeatureCollection) this.value;
                // Throws NullPointerException here if the target is null, before any features are
                // read.
                layer.getClass();
                List<Feature> features = featureCollection.features();
                // Null features leave the source unchanged. An empty list still replaces the data,
                // which is how clearLayer empties the layer.
                if (features != null) {
                    GeoJSONSourceData data = GeoJSONSourceData.valueOf(features);
                    style.setStyleGeoJSONSourceData(layer.sourceId, layer.layerId, data);
                    return;
                }
                return;
            default:
                HuntingMapFragment fragment = (HuntingMapFragment) this.target;
                fragment.loadedStyleUrl = (String) this.value;
                fragment.setupMap(true);
                return;
        }
    }
}
