/*
 * Text-label layer built from the local database. Every label stored for the team id in
 * preferences becomes a point feature. Each feature carries its text under "text-field" and, when
 * the colour name resolves, a hex colour under "text-color".
 */
package app.map.layer;

import android.text.TextUtils;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHLabel;
import com.application.hunting.dao.EHLabelDao;
import com.application.hunting.dao.EHLabelPosition;
import com.application.hunting.utils.ColorUtils;
import app.database.HuntingDb;
import app.map3.MapHelpers;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

public final class LabelLayer extends TextSymbolLayer {
    public LabelLayer(MapboxMap map, String sourceId, String layerId) {
        super(map, sourceId, layerId);
    }

    @Override
    public final List buildFeatures() {
        // Opens a new session on every build and runs the query on the calling thread.
        DaoSession daoSession = HuntingDb.openSession();
        Long valueOf = Long.valueOf(AppPreferences.getTeamId());
        List<EHLabel> list = daoSession.getEHLabelDao().queryBuilder().where(EHLabelDao.Properties.TeamId.eq(valueOf)).list();
        ArrayList arrayList = new ArrayList();
        for (EHLabel label : list) {
            EHLabelPosition position = label.getPosition();
            Point mercatorToPoint = MapHelpers.mercatorToPoint(position.getLatitude(), position.getLongitude());
            String content = label.getContent();
            // Hyphens and underscores become spaces, so "North-gate_2" shows as "North gate 2".
            // Null content stays null and is still added as the text property.
            String str = content != null ? content.replace("-", " ").replace("_", " ") : null;
            String colorHexByName = ColorUtils.getColorHexByName(label.getFontColor());
            Feature fromGeometry = Feature.fromGeometry(mercatorToPoint);
            fromGeometry.addStringProperty("text-field", str);
            // A null or empty colour lookup adds no text-color, so the feature has no colour
            // property of its own.
            if (!TextUtils.isEmpty(colorHexByName)) {
                fromGeometry.addStringProperty("text-color", colorHexByName);
            }
            arrayList.add(fromGeometry);
        }
        return arrayList;
    }
}
