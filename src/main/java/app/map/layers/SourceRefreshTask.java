/*
 * Reloads notifications from the assigned InfoWindowLayer and puts them into its SymbolLayerSpec
 * as the items. It then returns the spec's features as a FeatureCollection.
 */
package app.map.layers;

import app.task.TaskCallback;
import com.mapbox.geojson.FeatureCollection;

import app.map.layer.InfoWindowLayer;
import app.map.markers.SymbolLayerSpec;
import app.task.ManagedTask;

import java.util.ArrayList;

public final class SourceRefreshTask extends ManagedTask {
    public InfoWindowLayer source;

    public SourceRefreshTask(TaskCallback callback) {
        super(callback);
    }

    @Override
    public final Object runInBackground() {
        InfoWindowLayer layer = this.source;
        ArrayList notificationList = layer.loadNotifications();

        SymbolLayerSpec spec = layer.source;
        // The items are replaced in place, so anything else holding layer.source sees the new
        // list.
        spec.items = notificationList;


        return FeatureCollection.fromFeatures(spec.toFeatures());
    }
}
