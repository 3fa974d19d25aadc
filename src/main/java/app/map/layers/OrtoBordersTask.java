/*
 * Creates one OrtofotoTileLayer for each border of the current team whose getActivatedOrto flag is
 * set, and returns them as a list. Borders without the flag are skipped. The map field must be set
 * before the task runs. If the task is cancelled, the loop stops and returns what it has built so
 * far.
 */
package app.map.layers;

import com.application.hunting.dao.EHBorder;
import app.task.TaskCallback;
import com.mapbox.maps.MapboxMap;

import app.database.HuntingDb;
import app.map.layer.OrtofotoTileLayer;
import app.task.ManagedTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OrtoBordersTask extends ManagedTask {
    public MapboxMap map;

    public OrtoBordersTask(TaskCallback callback) {
        super(callback);
    }

    @Override
    public final Object runInBackground() {
        List borders = HuntingDb.findBordersOfCurrentTeam();
        ArrayList layers = new ArrayList();

        Iterator iterator = borders.iterator();

        while (iterator.hasNext()) {
            EHBorder border = (EHBorder) iterator.next();

            if (this.asyncTask.isCancelled()) {
                break;
            }

            if (border.getActivatedOrto()) {
                // Ids follow the border id; for example, border 12 gives ORTO_SOURCE_12 and
                // ORTO_LAYER_12.
                String sourceID = "ORTO_SOURCE_" + border.getId();
                String layerID = "ORTO_LAYER_" + border.getId();

                OrtofotoTileLayer mapLayer = new OrtofotoTileLayer(this.map, sourceID, layerID);
                mapLayer.border = border;
                // Styling here comes from the layer itself, once its border is set, rather than
                // from values assigned in this task.
                mapLayer.applyStyleProperties();

                layers.add(mapLayer);
            }
        }

        return layers;
    }
}
