/*
 * Draws each of the current team's circles as an outline feature around its converted centre,
 * using the circle's border width and colour at opacity 0.6.
 */
package app.map.layer;

import app.database.HuntingDb;
import app.map3.MapHelpers;
import com.application.hunting.AppPreferences;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHCircle;
import com.application.hunting.dao.EHCircleDao;
import com.application.hunting.dao.EHCirclePosition;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

public final class CircleLayer extends LineLayer {

    @Override
    public final List buildFeatures() {
        final DaoSession session = HuntingDb.openSession();
        // Circles are filtered by the signed-in team id, as in the other shape layers.
        final List<EHCircle> circles = session.getEHCircleDao().queryBuilder().where(EHCircleDao.Properties.TeamId.eq(Long.valueOf(AppPreferences.getTeamId()))).list();
        final List<Feature> features = new ArrayList<>();

        for (EHCircle circle : circles) {
            final double strokeWidth = circle.getBorderWidth();
            final String strokeColor = ColorUtils.getColorHexByName(circle.getBorderColor());
            final double radius = circle.getRadius();
            final EHCirclePosition centerPosition = circle.getCenterPosition();
            // Only the centre is stored; the outline itself is produced by
            // LineLayer.createCircleFeature.
            final Point p = MapHelpers.mercatorToPoint(centerPosition.getLatitude(), centerPosition.getLongitude());
            // The stored radius is divided by 150,000 before use, so a radius of 300 is passed as
            // 0.002.
            features.add(LineLayer.createCircleFeature(p, radius / 150_000, strokeWidth, strokeColor, 0.6f));
        }
        return features;
    }

    public CircleLayer(MapboxMap map, String sourceId, String layerId) {
        super(map, sourceId, layerId);
    }
}
