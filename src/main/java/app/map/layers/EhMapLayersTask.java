/*
 * Reads every stored EHMapLayer row in the task's background step and wraps each one in a
 * WmsTileLayer for the assigned map. It returns the list of these layers. The map field must be
 * set before the task runs. The loop checks for cancellation before each row and stops early, so a
 * cancelled run returns only the layers built up to that point.
 */
package app.map.layers;

import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.EHMapLayer;
import app.task.TaskCallback;
import com.mapbox.maps.MapboxMap;

import app.database.HuntingDb;
import app.map.layer.LayerStyleProperties;
import app.map.layer.WmsTileLayer;
import app.task.ManagedTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EhMapLayersTask extends ManagedTask {
    public MapboxMap map;

    public EhMapLayersTask(TaskCallback callback) {
        super(callback);
    }

    @Override
    public final Object runInBackground() {
        List layersList = (new DaoMaster(HuntingDb.getHelper().getReadableDatabase())).newSession().getEHMapLayerDao().queryBuilder().list();

        ArrayList layers = new ArrayList();
        Iterator iterator = layersList.iterator();

        while (iterator.hasNext()) {
            EHMapLayer layer = (EHMapLayer) iterator.next();

            if (this.asyncTask.isCancelled()) {
                break;
            }

            // Ids come from the row id, so they are unique per row; for example, id 7 gives
            // EHMAP_SOURCE_7 and EHMAP_LAYER_7.
            String sourceID = "EHMAP_SOURCE_" + layer.getId();
            String layerID = "EHMAP_LAYER_" + layer.getId();

            WmsTileLayer mapLayer = new WmsTileLayer(this.map, sourceID, layerID);
            mapLayer.mapLayer = layer;

            LayerStyleProperties style = mapLayer.getStyleProps();
            style.name = "BASE_1_LAYER";
            // These layers start hidden, show from zoom 11 with 256-pixel tiles, and take their
            // opacity from the stored row.
            style.visible = false;
            style.rasterOpacity = layer.getLayerOpacity();
            style.tileSize = 256;
            style.minZoom = 11.0F;

            layers.add(mapLayer);
        }

        return layers;
    }
}
