/*
 * Draws the recent movement tracks of other team users as line features. For each user except the
 * logged-in username, it picks a track length in minutes from the preferences and loads that
 * user's positions newer than now minus that length. It adds one black line when the role on the
 * last position has tracking switched on and at least two points exist. The context field must be
 * set before buildFeatures runs, because the line colour is read from it.
 */
package app.map.layer;

import android.content.Context;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.network.model.UserPosition$HunterRole;
import com.application.hunting.utils.ColorUtils;
import com.application.hunting.utils.PermissionRequester;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import app.database.HuntingDb;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public final class TrackFeatureProvider extends LineLayer {

    /**
     * Used only to resolve the black colour, and read only when there is at least one user.
     */
    public Context context;

    public TrackFeatureProvider(MapboxMap map, String sourceId, String layerId) {
        super(map, sourceId, layerId);
    }

    @Override
    public final List<Feature> buildFeatures() {
        String dataSet = AppPreferences.getUsername();
        // get data from db
        List<EHUser> users = HuntingDb.findUsersExcluding(dataSet);
        List<Feature> features = new ArrayList<>();
        // With no other users, the method returns an empty list and never touches context.
        if (users != null && users.size() > 0) {
            String primaryColor = ColorUtils.toHexColor(context.getColor(R.color.black));
            for (EHUser user : users) {
                // get track
                int minutes = getUserTrackLength(user);
                // The cutoff is now minus the track length, converted from milliseconds to epoch
                // seconds. With the default 120 minutes, it lies 7200 seconds back; a length of 0
                // puts it at the current time.
                List<EHUserPosition> positions = HuntingDb.findUserPositionsAfter(DateTime.now().minusMinutes(minutes).getMillis() / 1000, user.getUsername());
                if (positions == null || positions.size() == 0) continue;
                // add track points
                UserPosition$HunterRole role = UserPosition$HunterRole.toHunterRole(positions.get(positions.size() - 1).getHuntRole());
                user.getFullName();
                user.getEmail();
                role.getLocalizedTitle();
                // Each role has its own switch, and all are off by default, so no track is drawn
                // until the matching preference is enabled. A role that is none of the three never
                // shows a track.
                boolean shouldSeeTrack = (role.isShooter() && AppPreferences.prefs.getBoolean("shootersTrackingPref", false))
                        || (role.isBeater() && AppPreferences.prefs.getBoolean("beatersTrackingPref", false))
                        || (role.isDogHandler() && AppPreferences.prefs.getBoolean("dogHandlersTrackingPref", false));
                if (shouldSeeTrack) {
                    List<Point> points = PermissionRequester.toPointList(positions);
                    // A single point cannot form a line, so one-point tracks are dropped.
                    if (points.size() > 1) {
                        features.add(createLineFeature(
                                points, 2.0, primaryColor, 1.0F));
                    }
                }
            }
        }
        return features;
    }

    /**
     * Returns how many minutes of history to show. The own-track preference applies when the id
     * matches the feed profile id; otherwise the preference for the role on the user's latest
     * stored position applies, each defaulting to 120. No stored position, or any other role,
     * gives 0.
     */
    private int getUserTrackLength(EHUser user) {
        if (user.getId().longValue() == AppPreferences.getFeedProfileId()) {
            return AppPreferences.prefs.getInt("myselfTrackLengthPref", 120);
        } else {
            EHUserPosition position = HuntingDb.findLatestUserPosition(user);
            if(position != null) {
                UserPosition$HunterRole role = UserPosition$HunterRole.toHunterRole(position.getHuntRole());
                switch (role) {
                    case SHOOTER: return AppPreferences.prefs.getInt("shootersTrackLengthPref", 120);
                    case BEATER:  return AppPreferences.prefs.getInt("beatersTrackLengthPref", 120);
                    case DOG_HANDLER: return AppPreferences.prefs.getInt("dogHandlersTrackLengthPref", 120);
                    default: break;
                }
            }
        }
        return 0;
    }

}
