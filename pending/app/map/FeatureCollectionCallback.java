package app.map;

import com.google.android.gms.internal.measurement.w6_2;
import com.mapbox.geojson.FeatureCollection;

import app.map.layer.GeoJsonLayer;

/**
 * Passes a loaded FeatureCollection to its GeoJsonLayer. The incoming object must be a
 * FeatureCollection or the cast throws.
 */
public final class FeatureCollectionCallback extends w6_2 {

    public final GeoJsonLayer listener;

    public FeatureCollectionCallback(GeoJsonLayer geoJsonLayer) {

        super();

        this.listener = geoJsonLayer;
    }

    @Override
    public final void g(Object object) {

        FeatureCollection collection;

        collection = (FeatureCollection) object;
        listener.loadStyleSource(collection);
    }
}
