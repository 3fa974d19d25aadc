/*
 * Turns the current team's stored areas into GeoJSON polygon features, one per area with at least
 * two positions. Each feature carries fill colour, outline colour and fill opacity as feature
 * properties.
 */
package app.map.layer;

import android.text.TextUtils;

import app.database.HuntingDb;
import app.map3.MapHelpers;
import com.application.hunting.AppPreferences;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHArea;
import com.application.hunting.dao.EHAreaDao;
import com.application.hunting.dao.EHAreaPosition;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AreaLayer extends GeoJsonLayer {

    @Override
    public final List buildFeatures() {
        final DaoSession session = HuntingDb.openSession();
        // Only areas whose team id matches the signed-in team setting are loaded.
        final List<EHArea> areas = session.getEHAreaDao().queryBuilder().where(EHAreaDao.Properties.TeamId.eq(Long.valueOf(AppPreferences.getTeamId()))).list();
        final List<Feature> features = new ArrayList<>();

        for (EHArea area : areas) {
            final double strokeWidth = area.getBorderWidth();
            final String strokeColor = ColorUtils.getColorHexByName(area.getBorderColor());
            area.getBorderOpacity();
            final String fillColor = ColorUtils.getColorHexByName(area.getFillColor());
            // Fill opacity is stored as a percentage: 40 becomes 0.4, and a missing value gives a
            // fully transparent fill of 0.
            final Float fillOpacity = area.getFillOpacity() == null ? 0f : area.getFillOpacity() / 100.0f;

            final List<EHAreaPosition> positions = area.getPositions();
            final List<Point> polygonPoints = new ArrayList<>();

            for (EHAreaPosition position : positions) {
                // Each stored position is converted with latitude first, then longitude.
                final Point p = MapHelpers.mercatorToPoint(position.getLatitude(), position.getLongitude());
                polygonPoints.add(p);
            }

            if (polygonPoints.size() > 1) {
                // All points form the single outer ring of the polygon, in stored order.
                final Feature f = Feature.fromGeometry(Polygon.fromLngLats(Collections.singletonList(polygonPoints)));
                // Colour properties are added only when the name resolves to a non-empty hex
                // string, while fill-opacity is always set.
                if (!TextUtils.isEmpty(strokeColor)) {
                    f.addStringProperty("fill-outline-color", strokeColor);
                }
                if (!TextUtils.isEmpty(fillColor)) {
                    f.addStringProperty("fill-color", fillColor);
                }
                f.addNumberProperty("fill-opacity", fillOpacity);
                features.add(f);
            }
        }
        return features;
    }

    public AreaLayer(MapboxMap map, String sourceId, String layerId) {
        super(map, sourceId, layerId);
    }
}
