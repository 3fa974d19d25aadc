/*
 * Turns the SymbolLayerSpec held by the assigned InfoWindowLayer into a FeatureCollection in the
 * task's background step; set source first.
 */
package app.map.layers;

import app.task.TaskCallback;
import com.mapbox.geojson.FeatureCollection;

import app.map.layer.InfoWindowLayer;
import app.task.ManagedTask;

public final class OrtoFeaturesTask extends ManagedTask {
    public InfoWindowLayer source;

    public OrtoFeaturesTask(TaskCallback callback) {
        super(callback);
    }

    @Override
    public final Object runInBackground() {
        return FeatureCollection.fromFeatures(this.source.source.toFeatures());
    }
}
