/*
 * Builds one rotated arrow-head icon feature for each of the current team's arrows, placed at the
 * arrow's last position and turned to follow its final segment. ArrowLineLayer draws the shafts
 * from the same records. addSymbolLayer also scales the icon size with zoom through
 * ArrowIconSizeListener.
 */
package app.map.layer;

import app.database.HuntingDb;
import app.map3.MapConstants;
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
import java.util.LinkedHashMap;
import java.util.List;

public final class ArrowHeadLayer extends SymbolLayer {

    @Override
    public final List buildFeatures() {
        final DaoSession session = HuntingDb.openSession();
        final List<EHArrow> arrows = session.getEHArrowDao().queryBuilder().where(EHArrowDao.Properties.TeamId.eq(Long.valueOf(AppPreferences.getTeamId()))).list();
        final List<Feature> features = new ArrayList<>();

        final int arrowHeadColor = EasyhuntApp.instance.getColor(R.color.arrow_color);
        final String hexColor = ColorUtils.toHexColor(arrowHeadColor);
        for (EHArrow arrow : arrows) {
            final List<EHArrowPosition> positions = arrow.getPositions();
            // Each arrow needs at least two positions; arrows with fewer are skipped, as
            // ArrowLineLayer does.
            if (positions.size() < 2) {
                continue;
            }
            // Only the last two positions matter: the head sits on the last one and points away
            // from the second-to-last.
            final EHArrowPosition last = positions.get(positions.size() - 1);
            final EHArrowPosition secondLast = positions.get(positions.size() - 2);
            final Point arrowHeadPt = MapHelpers.mercatorToPoint(last.getLatitude(), last.getLongitude());
            // atan2(dLat, dLon) is an angle counter-clockwise from east, so subtracting it from
            // π/2 gives a clockwise angle from north. A segment going due east (dLat 0, dLon 1)
            // gives 90 degrees, and one going north-east (1, 1) gives 45.
            final double angleRad = Math.PI / 2 - Math.atan2(
                    last.getLatitude() - secondLast.getLatitude(),
                    last.getLongitude() - secondLast.getLongitude());
            final Float angleDeg = (float) (angleRad * 180.0 / Math.PI);
            if (arrowHeadPt == null) {
                throw new IllegalArgumentException("Arguments 'latLng' and 'iconImage' can not be null");
            }
            final Feature feature = Feature.fromGeometry(Point.fromLngLat(arrowHeadPt.longitude(), arrowHeadPt.latitude()));
            // Every head uses the same registered image name and a fixed opacity of 0.6; only the
            // rotation differs per feature.
            feature.addStringProperty("icon-image", "eh_icon_arrow_head");
            feature.addNumberProperty("icon-opacity", 0.6f);
            feature.addNumberProperty("icon-rotate", angleDeg);
            features.add(feature);
        }
        return features;
    }

    @Override
    public final void addSymbolLayer() {
        super.addSymbolLayer();
        // The shared scale map, scaled by 2.5f, becomes the zoom stops for icon-size.
        final LinkedHashMap arrowIconSizes = MapHelpers.scaleValues(MapConstants.layerHelper.getScaleMap(), 2.5f);
        final ArrowIconSizeListener listener = new ArrowIconSizeListener(this, arrowIconSizes);
        map.getStyle(listener);
    }

    public ArrowHeadLayer(MapboxMap map, String sourceId, String layerId) {
        super(map, sourceId, layerId);
    }
}
