/*
 * Turns each team game area into outline features for a line layer, reading the areas from
 * HuntingDb on every buildFeatures call. Each polygon of an area's multipolygon becomes its own
 * MultiLineString whose lines are that polygon's rings. Every outline is styled with the same
 * black colour and the fixed values passed to AppUtils.addLineProperties.
 */
package app.map.layer;

import com.application.hunting.dao.EHGameArea;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.MultiLineString;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import app.database.HuntingDb;
import app.map3.MapConstants;
import app.map3.MapHelpers;

import app.geometry.AreaGeometry;

import app.ui.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class AreaOutlineFeatureProvider extends LineLayer {

    public AreaOutlineFeatureProvider(MapboxMap map, String sourceId, String layerId) {
        super(map, sourceId, layerId);
    }

    @Override
    public final List<Feature> buildFeatures() {
        List<EHGameArea> areas = HuntingDb.findGameAreasOfTeam();
        // The colour is looked up once, outside the loop, because every outline uses the same
        // black.
        String primaryColor = ColorUtils.getColorHexByName(MapConstants.blackColor);
        List<Feature> features = new ArrayList<>();
        for (EHGameArea area : areas) {
            AreaGeometry geometry = area.getGeometry();
            if (geometry == null || geometry.getCoordinates() == null) continue;
            List<List<List<Point>>> points = MapHelpers.toMultiPolygonPoints(geometry.getCoordinates());
            List<Feature> areaFeatures = new ArrayList<>();
            // Example: an area whose multipolygon holds two polygons yields two features, each
            // holding the rings of one polygon as lines.
            for (List<List<Point>> list : points) {
                Feature feat = Feature.fromGeometry(MultiLineString.fromLngLats(list));
                AppUtils.addLineProperties(feat, 1.0, primaryColor, 1.0F);
                areaFeatures.add(feat);
            }
            features.addAll(areaFeatures);
        }
        return features;
    }

}
