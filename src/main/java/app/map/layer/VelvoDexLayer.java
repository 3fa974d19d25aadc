/*
 * Builds animated red pulse features from the stored VelvoDex map items, keeping only those of
 * type HUNT_ITEM_NOT_FOUND_GAME. The shotGamesPref preference, on by default, turns the layer off;
 * in that case the emptied list is returned. Like the bark layer, it reuses the inherited list as
 * the returned feature list.
 */
package app.map.layer;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHMapVelvoDexItem;
import com.application.hunting.team.reports.helpers.HuntingReportHelper$ReportItemType;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import java.util.List;

import app.database.HuntingDb;
import app.mapicons.PulseAnimation;
import app.mapicons.RedPulseAnimation;
import app.map3.MapHelpers;

public final class VelvoDexLayer extends AnimatedLayerBase {
    public VelvoDexLayer(MapboxMap map, String sourceId, String layerId) {
        super(map, sourceId, layerId);
    }

    @Override
    public final PulseAnimation createAnimator() {
        return new RedPulseAnimation(holder);
    }

    @Override
    public final List<Feature> buildFeatures() {
        listeners.clear();
        final boolean shouldDraw = AppPreferences.prefs.getBoolean("shotGamesPref", true);
        if (shouldDraw) {
            final DaoSession daoSession = HuntingDb.openSession();
            final List<EHMapVelvoDexItem> velvoDexItems = daoSession.getEHMapVelvoDexItemDao().queryBuilder().list();
            for (final EHMapVelvoDexItem item : velvoDexItems) {
                if (item.getItemType() == HuntingReportHelper$ReportItemType.HUNT_ITEM_NOT_FOUND_GAME) {
                    // Coordinates are stored as strings, so a null or non-numeric value makes
                    // Double.parseDouble throw and ends the whole build.
                    final Point point = MapHelpers.mercatorToPoint(Double.parseDouble(item.getLat()), Double.parseDouble(item.getLon()));
                    // An unset iconId aborts the build at the first matching item.
                    if (point == null || iconId == null) {
                        throw new IllegalArgumentException("Arguments 'latLng' and 'iconImage' can not be null");
                    }
                    final Feature feature = Feature.fromGeometry(Point.fromLngLat(point.longitude(), point.latitude()));
                    feature.addStringProperty("icon-image", iconId);
                    listeners.add(feature);
                }
            }
        }

        return listeners;
    }
}
