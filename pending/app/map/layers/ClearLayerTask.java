package app.map.layers;

import com.google.android.gms.internal.measurement.w6_2;

import app.map.layer.MapLayer;
import app.task.ManagedTask;

/**
 * Clears the source layer in the background. The result is always null.
 */
public final class ClearLayerTask extends ManagedTask {
    public MapLayer source;

    public ClearLayerTask(w6_2 callback) {
        super(callback);
    }

    @Override
    public final Object runInBackground() {
        source.clearLayer();

        return null;
    }
}
