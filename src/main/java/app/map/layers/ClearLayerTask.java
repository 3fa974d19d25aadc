/*
 * Background task that clears the assigned MapLayer; set source before the task runs, and the
 * result is always null.
 */
package app.map.layers;

import app.task.TaskCallback;

import app.map.layer.MapLayer;
import app.task.ManagedTask;

public final class ClearLayerTask extends ManagedTask {
    public MapLayer source;

    public ClearLayerTask(TaskCallback callback) {
        super(callback);
    }

    @Override
    public final Object runInBackground() {
        source.clearLayer();

        return null;
    }
}
