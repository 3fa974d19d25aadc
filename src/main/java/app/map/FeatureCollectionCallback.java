/*
 * Receives a finished task's result, which must be a FeatureCollection, and hands it to the
 * GeoJsonLayer's loadStyleSource.
 */
package app.map;

import app.task.TaskCallback;
import com.mapbox.geojson.FeatureCollection;

import app.map.layer.GeoJsonLayer;

public final class FeatureCollectionCallback extends TaskCallback {

    public final GeoJsonLayer listener;

    public FeatureCollectionCallback(GeoJsonLayer geoJsonLayer) {

        super();

        this.listener = geoJsonLayer;
    }

    @Override
    public final void onResult(Object object) {

        FeatureCollection collection;

        // Any other result type throws ClassCastException here.
        collection = (FeatureCollection) object;
        listener.loadStyleSource(collection);
    }
}
