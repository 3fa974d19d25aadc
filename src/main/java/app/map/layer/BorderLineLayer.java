/*
 * Draws each border of the current team as a closed outline line feature, using the border's own
 * width and colour at a fixed opacity of 0.8.
 */
package app.map.layer;

import app.database.HuntingDb;
import com.application.hunting.dao.EHBorder;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

public final class BorderLineLayer extends LineLayer {

    @Override
    public final List buildFeatures() {
        final List<EHBorder> borders = HuntingDb.findBordersOfCurrentTeam();
        final List<Feature> features = new ArrayList<>();

        for (EHBorder border : borders) {
            final double strokeWidth = border.getLineWidth();
            final String strokeColor = ColorUtils.getColorHexByName(border.getLineColor());
            final float strokeOpacity = border.getLineOpacity() == null ? 0.0f : border.getLineOpacity().floatValue();

            final List<Point> polygonPoints = border.getLatLngList();
            // Null lists and lists with fewer than two points are skipped.
            if (polygonPoints != null && polygonPoints.size() > 1) {
                // close the outline back to its first point
                polygonPoints.add(polygonPoints.get(0));
                // By this point the list returned by getLatLngList itself holds the closing point:
                // three points A, B, C have become A, B, C, A.
                features.add(LineLayer.createLineFeature(polygonPoints, strokeWidth, strokeColor, 0.8f));
            }
        }
        return features;
    }

    public BorderLineLayer(MapboxMap map, String sourceId, String layerId) {
        super(map, sourceId, layerId);
    }
}
