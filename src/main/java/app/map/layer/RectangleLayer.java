/*
 * Draws each of the current team's rectangles as a closed outline line from its north-east and
 * south-west corners. Each line uses the rectangle's border width and colour at a fixed opacity of
 * 0.6.
 */
package app.map.layer;

import app.database.HuntingDb;
import app.map3.MapHelpers;
import com.application.hunting.AppPreferences;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHRectangle;
import com.application.hunting.dao.EHRectangleDao;
import com.application.hunting.dao.EHRectangleNePosition;
import com.application.hunting.dao.EHRectangleSwPosition;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

public final class RectangleLayer extends LineLayer {

    @Override
    public final List buildFeatures() {
        final DaoSession session = HuntingDb.openSession();
        final List<EHRectangle> rectangles = session.getEHRectangleDao().queryBuilder().where(EHRectangleDao.Properties.TeamId.eq(Long.valueOf(AppPreferences.getTeamId()))).list();
        final List<Feature> features = new ArrayList<>();

        for (EHRectangle rect : rectangles) {
            final double strokeWidth = rect.getBorderWidth();
            final String strokeColor = ColorUtils.getColorHexByName(rect.getBorderColor());
            final float strokeOpacity = rect.getBorderOpacity() == null ? 0.0f : rect.getBorderOpacity().floatValue();
            final String fillColor = ColorUtils.getColorHexByName(rect.getFillColor());
            // Fill opacity is read as a percentage, so 50 gives 0.5 and a missing value gives 0.
            final Float fillOpacity = rect.getFillOpacity() == null ? 0.0f : rect.getFillOpacity().floatValue() / 100;

            final List<Point> polygonPoints = new ArrayList<>();

            // Only two corners are stored; the other two are combined from their coordinates.
            final EHRectangleNePosition nePos = rect.getNePosition();
            final EHRectangleSwPosition swPos = rect.getSwPosition();

            // four corners, closed back to the first one
            polygonPoints.add(MapHelpers.mercatorToPoint(nePos.getLongitude(), nePos.getLatitude()));
            // The corners run from north-east, to north-east longitude with south-west latitude,
            // to south-west, to south-west longitude with north-east latitude. This order takes
            // the line round the rectangle without crossing itself.
            polygonPoints.add(MapHelpers.mercatorToPoint(nePos.getLongitude(), swPos.getLatitude()));
            polygonPoints.add(MapHelpers.mercatorToPoint(swPos.getLongitude(), swPos.getLatitude()));
            polygonPoints.add(MapHelpers.mercatorToPoint(swPos.getLongitude(), nePos.getLatitude()));
            // Repeating the first corner closes the line, giving five points.
            polygonPoints.add(polygonPoints.get(0));

            // The result is a line feature, so the rectangle is outlined but not filled.
            features.add(LineLayer.createLineFeature(polygonPoints, strokeWidth, strokeColor, 0.6f));
        }
        return features;
    }

    public RectangleLayer(MapboxMap map, String sourceId, String layerId) {
        super(map, sourceId, layerId);
    }
}
