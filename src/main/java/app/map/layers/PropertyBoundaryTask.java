/*
 * Builds property-boundary tile layers for the current team's borders in the task's background
 * step. Each border that has bounds produces six BoundaryTileLayers, all made by
 * createBoundaryLayer. For each of the EMAP, SATELLITE and ROAD map types there is one layer
 * without text labels and one with them. Borders without bounds are skipped, and cancellation
 * stops the loop early with a partial list.
 */
package app.map.layers;

import com.application.hunting.dao.EHBorder;
import com.application.hunting.map.MapType;
import app.task.TaskCallback;
import com.mapbox.maps.MapboxMap;

import app.database.HuntingDb;
import app.map.layer.BoundaryTileLayer;
import app.map.layer.LayerStyleProperties;
import app.map3.MapConstants;
import app.map3.MapHelpers;
import app.task.ManagedTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PropertyBoundaryTask extends ManagedTask {
    public MapboxMap map;

    public PropertyBoundaryTask(TaskCallback callback) {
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

            if (border.hasBounds()) {
                MapType[] mapTypes = new MapType[]{MapType.EMAP, MapType.SATELLITE, MapType.ROAD};

                // Three map types times two label flags gives six layers per border; for example,
                // two borders with bounds give twelve layers.
                for (int index = 0; index < 3; ++index) {
                    MapType mapType = mapTypes[index];

                    BoundaryTileLayer layerA = this.createBoundaryLayer(false, border, mapType);
                    layers.add(layerA);

                    BoundaryTileLayer layerB = this.createBoundaryLayer(true, border, mapType);
                    layers.add(layerB);
                }
            }
        }

        return layers;
    }

    public final BoundaryTileLayer createBoundaryLayer(boolean textLabel, EHBorder border, MapType mapType) {
        List markerViewIds = MapHelpers.markerViewIds;

        String labelType;

        if (textLabel) {
            labelType = "text";
        } else {
            labelType = "granser";
        }

        // The label part is upper-cased, so ids contain TEXT or GRANSER.
        labelType = labelType.toUpperCase();

        // Ids combine the label type, border id and map type, so the six layers of one border
        // never collide. For example, border 5 with text labels gives
        // PROPERTY_BOUNDARY_SOURCE_TEXT_5_ followed by the map type's string form.
        String sourceID = "PROPERTY_BOUNDARY_SOURCE_" + labelType + "_" + border.getId() + "_" + mapType;
        String layerID = "PROPERTY_BOUNDARY_LAYER_" + labelType + "_" + border.getId() + "_" + mapType;

        BoundaryTileLayer mapLayer = new BoundaryTileLayer(this.map, sourceID, layerID);
        mapLayer.useTextLabels = textLabel;
        mapLayer.border = border;
        mapLayer.mapType = mapType;

        LayerStyleProperties style = mapLayer.getStyleProps();
        style.name = "BASE_1_LAYER";
        // Unlike the layers from the other tasks, these start visible; zoom and raster values are
        // taken as given from MapConstants.
        style.visible = true;

        style.minZoom = MapConstants.labelSize;
        style.tileSize = 256;

        style.rasterOpacity = MapConstants.fullOpacity;
        style.rasterHueRotate = MapConstants.zeroOpacity;
        style.rasterContrast = MapConstants.hiddenOpacity;

        return mapLayer;
    }
}
