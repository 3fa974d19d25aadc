/*
 * Puts a task's FeatureCollection result into an InfoWindowLayer's source, then tells an optional
 * MapDataListener that the data changed.
 */
package app.map;

import app.task.TaskCallback;
import com.mapbox.geojson.FeatureCollection;

import app.map.layer.InfoWindowLayer;
import app.map.markers.MapDataListener;

public final class MapCallbackWithFallback extends TaskCallback {

    public final InfoWindowLayer layerManager;
    public final MapDataListener callback;

    public MapCallbackWithFallback(InfoWindowLayer infoWindowLayer,
                                              MapDataListener mapDataListener) {

        super();
        this.layerManager = infoWindowLayer;
        this.callback = mapDataListener;
    }

    @Override
    public final void onResult(Object object) {
        FeatureCollection collection;

        collection = (FeatureCollection) object;
        this.layerManager.setSourceData(collection);

        // A null listener is allowed; when present, it is notified only after setSourceData.
        if (this.callback != null) {
            callback.onDataChanged();
        }
    }
}
