/*
 * Layer whose content is a GeoJSON feature collection built by a subclass. displayLayer wraps
 * buildFeatures in a collection, and clearLayer uses an empty one. Both hand the collection to
 * loadStyleSource, which passes it to a FeatureStyleLoader so the features are written into this
 * layer's source once the style is loaded.
 */
package app.map.layer;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

public abstract class GeoJsonLayer extends AbstractMapLayer {
    public GeoJsonLayer(MapboxMap mapboxMap, String str, String str2) {
        super(mapboxMap, str, str2);
    }

    /**
     * Must return Feature items, because the list goes straight into
     * FeatureCollection.fromFeatures.
     */
    public abstract List buildFeatures();

    public void loadStyleSource(FeatureCollection featureCollection) {
        FeatureStyleLoader styleLoadedListener = new FeatureStyleLoader(this, featureCollection, 0);
        // The write happens in the callback, after the map reports its style as loaded.
        this.map.getStyle(styleLoadedListener);
    }

    @Override // app.map.layer.AbstractMapLayer, app.map.layer.MapLayer
    public final void displayLayer() {
        FeatureCollection fromFeatures = FeatureCollection.fromFeatures(buildFeatures());
        loadStyleSource(fromFeatures);
    }

    @Override // app.map.layer.AbstractMapLayer, app.map.layer.MapLayer
    public final void clearLayer() {
        FeatureCollection fromFeatures = FeatureCollection.fromFeatures(new ArrayList());
        loadStyleSource(fromFeatures);
    }
}
