/*
 * Style-load callback that pushes a prepared feature collection into the GeoJSON source named by a
 * SymbolLayerSpec, replacing that source's data.
 */
package app.map.markers;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.maps.GeoJSONSourceData;
import com.mapbox.maps.Style;

import java.util.List;

public final class GeoJsonSourceUpdater implements Style.OnStyleLoaded {

    public final FeatureCollection features;
    public final SymbolLayerSpec source;

    public GeoJsonSourceUpdater(SymbolLayerSpec symbolLayerSpec, FeatureCollection featureCollection) {
        this.source = symbolLayerSpec;
        this.features = featureCollection;
    }

    @Override
    public void onStyleLoaded(Style style) {
        SymbolLayerSpec symbolLayerSpec = this.source;
        String sourceId = symbolLayerSpec.sourceId;
        // If the source has not been installed yet, the call does nothing, so the layer must be
        // built before the data is pushed. A null feature list is skipped as well.
        if (style.styleSourceExists(sourceId)) {
            List<Feature> features = this.features.features();
            if (features != null) {
                GeoJSONSourceData sourceData = new GeoJSONSourceData(features);
                style.setStyleGeoJSONSourceData(sourceId, symbolLayerSpec.layerId, sourceData);
            }
        }
    }

}
