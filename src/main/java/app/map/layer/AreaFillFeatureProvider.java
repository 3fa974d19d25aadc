/*
 * Builds one GeoJSON feature per team game area for a fill layer. The areas are read from
 * HuntingDb each time buildFeatures runs. Each feature carries its own styling as properties: a
 * black outline, a fill colour looked up from the area's colour name, and a fixed 0.2 opacity, so
 * the layer can style each area separately.
 */
package app.map.layer;

import android.text.TextUtils;

import com.application.hunting.dao.EHGameArea;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.maps.MapboxMap;

import app.database.HuntingDb;
import app.map3.MapConstants;
import app.map3.MapHelpers;

import java.util.ArrayList;
import java.util.List;

public final class AreaFillFeatureProvider extends GeoJsonLayer {

    public AreaFillFeatureProvider(MapboxMap map, String sourceId, String layerId) {
        super(map, sourceId, layerId);
    }

    @Override
    public final List<Feature> buildFeatures() {
        List<EHGameArea> areas = HuntingDb.findGameAreasOfTeam();
        List<Feature> features = new ArrayList<>();
        for (EHGameArea area : areas) {
            // Areas without geometry or coordinates are skipped rather than turned into an empty
            // polygon.
            if (area.getGeometry() == null || area.getGeometry().getCoordinates() == null) {
                continue;
            }
            String outlineColor = ColorUtils.getColorHexByName(MapConstants.blackColor);
            String fillColor = ColorUtils.getColorHexByName(area.getColor());
            Feature feat = Feature.fromGeometry(MultiPolygon.fromLngLats(MapHelpers.toMultiPolygonPoints(area.getGeometry().getCoordinates())));
            // Each colour property is added only when the name lookup gives a non-empty hex
            // string; otherwise the feature has no such property.
            if (!TextUtils.isEmpty(outlineColor)) {
                feat.addStringProperty("fill-outline-color", outlineColor);
            }
            if (!TextUtils.isEmpty(fillColor)) {
                feat.addStringProperty("fill-color", fillColor);
            }
            feat.addNumberProperty("fill-opacity", 0.2F);
            features.add(feat);
        }
        return features;
    }

}
