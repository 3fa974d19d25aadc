/*
 * Turns each of the current team's arrows into a line feature through all its stored positions,
 * drawn 3 wide at opacity 0.6 in the app's arrow colour. ArrowHeadLayer adds the heads for the
 * same arrows.
 */
package app.map.layer;

import app.database.HuntingDb;
import app.map3.MapHelpers;
import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHArrow;
import com.application.hunting.dao.EHArrowDao;
import com.application.hunting.dao.EHArrowPosition;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

public final class ArrowLineLayer extends LineLayer {

    @Override
    public final List buildFeatures() {
        final DaoSession session = HuntingDb.openSession();
        final List<EHArrow> arrows = session.getEHArrowDao().queryBuilder().where(EHArrowDao.Properties.TeamId.eq(Long.valueOf(AppPreferences.getTeamId()))).list();
        final List<Feature> features = new ArrayList<>();

        // The colour resource is resolved and converted to a hex string once, outside the loop,
        // since every arrow shares it.
        final int arrowLineColor = EasyhuntApp.instance.getColor(R.color.arrow_color);
        final String hexColor = ColorUtils.toHexColor(arrowLineColor);
        for (EHArrow arrow : arrows) {
            final List<EHArrowPosition> positions = arrow.getPositions();
            final List<Point> positionList = new ArrayList<>();

            for (EHArrowPosition position : positions) {
                // Positions are converted latitude first, as in the other layers.
                final Point p = MapHelpers.mercatorToPoint(position.getLatitude(), position.getLongitude());
                positionList.add(p);
            }

            // A line needs two points, so arrows with zero or one position produce no feature, the
            // same cutoff ArrowHeadLayer applies.
            if (positionList.size() > 1) {
                features.add(LineLayer.createLineFeature(positionList, 3f, hexColor, 0.6f));
            }
        }
        return features;
    }

    public ArrowLineLayer(MapboxMap map, String sourceId, String layerId) {
        super(map, sourceId, layerId);
    }
}
