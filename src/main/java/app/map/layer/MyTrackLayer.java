/*
 * Draws the signed-in user's own recent movement as one blue line, built from the stored positions
 * newer than a user-configurable number of minutes.
 */
package app.map.layer;

import android.content.Context;

import app.database.HuntingDb;
import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.network.model.UserInfo;
import com.application.hunting.utils.ColorUtils;
import com.application.hunting.utils.PermissionRequester;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public final class MyTrackLayer extends LineLayer {

    /**
     * Must be set before buildFeatures draws a line, since the line colour is resolved through it.
     */
    public Context context;

    @Override
    public final List buildFeatures() {
        final UserInfo currentUser = AppPreferences.getLoggedUser();
        final List<Feature> features = new ArrayList<>();
        if (currentUser != null) {
            final int trackLengthMins = com.application.hunting.AppPreferences.prefs.getInt("myselfTrackLengthPref", 2 * 60);
            // The cutoff is in epoch seconds: with the default of 120 minutes, positions from the
            // last two hours are kept.
            final long trackLengthSecs = DateTime.now().minusMinutes(trackLengthMins).getMillis() / 1000L;
            final List currentUserPositionList = HuntingDb.findUserPositionsAfter(trackLengthSecs, currentUser.getUsername());
            final List<Point> pointList = PermissionRequester.toPointList(currentUserPositionList);
            // With no logged-in user, or with fewer than two positions, the returned list is
            // empty.
            if (pointList.size() > 1) {
                final int myLocPathColor = context.getColor(R.color.blue);
                features.add(createLineFeature(pointList, 2d, ColorUtils.toHexColor(myLocPathColor), 1.0f));
            }
        }
        return features;
    }

    public MyTrackLayer(MapboxMap map, String sourceId, String layerId) {
        super(map, sourceId, layerId);
    }
}
