/*
 * Puts a task's FeatureCollection result into an InfoWindowLayer's source, then runs an optional
 * Runnable.
 */
package app.map;

import app.task.TaskCallback;
import com.mapbox.geojson.FeatureCollection;

import app.map.layer.InfoWindowLayer;

public final class FeatureCollectionCallbackWithFallback extends TaskCallback {

    public final InfoWindowLayer listener;
    public final Runnable callback;

    public FeatureCollectionCallbackWithFallback(InfoWindowLayer listener, Runnable animationCallback) {
        super();
        this.listener = listener;
        this.callback = animationCallback;
    }

    @Override
    public final void onResult(Object object) {
        FeatureCollection collection;

        collection = (FeatureCollection) object;

        this.listener.setSourceData(collection);

        // The Runnable may be null, and it runs only after setSourceData has returned.
        if (this.callback != null) {
            this.callback.run();
        }
    }
}
