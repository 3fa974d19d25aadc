/*
 * Builds point features for dogs whose latest tracked position reports intense barking, so an
 * animated green pulse can be drawn at each one. A dog qualifies only if it has a tracker and its
 * latest position has a bark level. Three checks must all pass: the position must count as active,
 * the tracker must show barks to the current user (which depends on whether that user owns the
 * tracker), and the level must parse as BARKS_INTENSE. Each match becomes a feature tagged with
 * the layer's icon id.
 */
package app.map.layer;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHDogPosition;
import com.application.hunting.dao.EHTracker;
import com.application.hunting.dao.EHUser;
import com.application.hunting.map.etrackers.BarkLevel;
import com.application.hunting.utils.FocusNavigationConverter;
import com.application.hunting.utils.IdleUtils$IdleState;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import java.util.List;

import app.database.HuntingDb;
import app.mapicons.GreenPulseAnimation;
import app.mapicons.PulseAnimation;

public final class BarkAlertLayer extends AnimatedLayerBase {
    public BarkAlertLayer(MapboxMap map, String sourceId, String layerId) {
        super(map, sourceId, layerId);
    }

    @Override
    public final PulseAnimation createAnimator() {
        return new GreenPulseAnimation(holder);
    }

    @Override
    public final List<Feature> buildFeatures() {
        // The inherited list is cleared and refilled on each build and is itself returned, so
        // callers hold the same list object and a later build replaces its contents.
        listeners.clear();
        final EHUser currentUser = HuntingDb.findUserByUsernameOrEmail(AppPreferences.getUsername());
        final List<EHDog> dogs = HuntingDb.findAllDogs();
        for (final EHDog dog : dogs) {
            final EHTracker tracker = dog.getTracker();
            final boolean isTrackerOwner = dog.userIsTrackerOwner(currentUser);
            final EHDogPosition lastPosition = HuntingDb.findLatestDogPosition(dog);
            if (tracker != null && lastPosition != null && lastPosition.getBarkLevel() != null) {
                // The same dog can alert for its tracker owner and stay silent for other users.
                final boolean barksVisible = tracker.isBarksVisible(isTrackerOwner);
                final IdleUtils$IdleState idleState = FocusNavigationConverter.getIdleState(lastPosition.getUpdated(), true);
                final BarkLevel barkLevel = BarkLevel.fromString(lastPosition.getBarkLevel());
                final boolean barkAlert = idleState == IdleUtils$IdleState.ACTIVE && barksVisible && barkLevel == BarkLevel.BARKS_INTENSE;
                if (barkAlert) {
                    final Point latLng = Point.fromLngLat(lastPosition.getLongitude(), lastPosition.getLatitude());
                    // iconId must be set on the layer before building; otherwise the first
                    // alerting dog aborts the whole build with IllegalArgumentException.
                    if (latLng == null || iconId == null) {
                        throw new IllegalArgumentException("Arguments 'latLng' and 'iconImage' can not be null");
                    }
                    final Feature feature = Feature.fromGeometry(Point.fromLngLat(latLng.longitude(), latLng.latitude()));
                    feature.addStringProperty("icon-image", iconId);
                    listeners.add(feature);
                }
            }
        }

        return listeners;
    }
}
