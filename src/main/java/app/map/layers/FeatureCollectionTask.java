/*
 * Builds a GeoJSON FeatureCollection in the task's background step from the features the assigned
 * GeoJsonLayer produces; set source first.
 */
package app.map.layers;

import app.task.TaskCallback;
import com.mapbox.geojson.FeatureCollection;

import app.map.layer.GeoJsonLayer;
import app.task.ManagedTask;

public final class FeatureCollectionTask extends ManagedTask {
    public GeoJsonLayer source;

    public FeatureCollectionTask(TaskCallback callback) {
        super(callback);
    }

    @Override
    public final Object runInBackground() {
        return FeatureCollection.fromFeatures(source.buildFeatures());
    }
}
