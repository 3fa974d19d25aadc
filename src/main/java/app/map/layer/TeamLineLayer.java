/*
 * Line layer filled from the database with every line saved for the team id in preferences. Each
 * stored line's positions are converted to points. If there are at least two, they become a line
 * feature with the stored width, the colour name mapped to hex, and a fixed opacity of 0.6.
 */
package app.map.layer;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHLine;
import com.application.hunting.dao.EHLineDao;
import com.application.hunting.dao.EHLinePosition;
import com.application.hunting.utils.ColorUtils;
import app.database.HuntingDb;
import app.map3.MapHelpers;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

public final class TeamLineLayer extends LineLayer {
    public TeamLineLayer(MapboxMap map, String sourceId, String layerId) {
        super(map, sourceId, layerId);
    }

    @Override // app.map.layer.GeoJsonLayer
    public final List buildFeatures() {
        // Opens a new session on every build and runs the query on the calling thread.
        DaoSession daoSession = HuntingDb.openSession();
        Long valueOf = Long.valueOf(AppPreferences.getTeamId());
        List<EHLine> list = daoSession.getEHLineDao().queryBuilder().where(EHLineDao.Properties.TeamId.eq(valueOf)).list();
        ArrayList arrayList = new ArrayList();
        for (EHLine eHLine : list) {
            double lineWidth = eHLine.getLineWidth();
            String colorHexByName = ColorUtils.getColorHexByName(eHLine.getLineColor());
            if (eHLine.getLineOpacity() != null) {
                eHLine.getLineOpacity().floatValue();
            }
            List<EHLinePosition> positions = eHLine.getPositions();
            ArrayList points = new ArrayList();
            for (EHLinePosition position : positions) {
                points.add(MapHelpers.mercatorToPoint(position.getLatitude().doubleValue(), position.getLongitude().doubleValue()));
            }
            // Lines with zero or one position are skipped, since a LineString needs at least two
            // points.
            if (points.size() > 1) {
                arrayList.add(LineLayer.createLineFeature(points, lineWidth, colorHexByName, Float.valueOf(0.6f)));
            }
        }
        return arrayList;
    }
}
