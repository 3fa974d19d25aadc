/*
 * Draws each dog's recent path as a rounded, dashed line coloured by the dog's track colour name.
 * The time window comes from the dogsTrackLengthPref preference. Stroke width and opacity come
 * from overridable getters, so a subclass can reuse the whole build with a different stroke. The
 * layer starts hidden.
 */
package app.map.layer;

import android.content.Context;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHDogPosition;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import app.database.HuntingDb;
import app.injection.AppComponent;
import app.map3.MapConstants;
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap;
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin;

public class DogTrackLayer extends LineLayer {
    public DogTrackLayer(MapboxMap map, String sourceId, String layerId) {
        super(map, sourceId, layerId);

        final Context context = (Context) AppComponent.getInstance().contextProvider.get();

        LayerStyleProperties styleProps = getStyleProps();
        styleProps.name = "BASE_LAYER";
        styleProps.visible = false;
        styleProps.dashArray = MapConstants.dashPatternNarrow;
        styleProps.lineCap = LineCap.ROUND;
        styleProps.lineJoin = LineJoin.ROUND;
    }

    /**
     * Subclasses override this and getLineOpacity to change the stroke; the thin track layer
     * returns 6 and 0.2.
     */
    public int getLineWidth() {
        return 2;
    }

    public float getLineOpacity() {
        return 1.0f;
    }

    @Override
    public final List<Feature> buildFeatures() {
        final List<EHDog> dogs = HuntingDb.findAllDogs();
        final ArrayList<Feature> features = new ArrayList<>();
        // A null or empty dog list yields an empty feature list.
        if (dogs != null && dogs.size() > 0) {
            // Track length is in minutes and defaults to 600, so by default positions from the
            // last ten hours are drawn.
            final int trackLengthInMinutes = AppPreferences.prefs.getInt("dogsTrackLengthPref", 600);
            final DateTime sinceTime = DateTime.now().minusMinutes(trackLengthInMinutes);
            for (EHDog dog : dogs) {
                final List<EHDogPosition> dogPositions = HuntingDb.findDogPositionsSince(dog, sinceTime);
                final ArrayList<Point> trackPoints = new ArrayList<>();
                if (dogPositions != null) {
                    for (EHDogPosition pos : dogPositions) {
                        final Point point = Point.fromLngLat(pos.getLongitude(), pos.getLatitude());
                        trackPoints.add(point);
                    }
                }

                final String trackColor = dog.getTrackColor();
                final String colorHex = ColorUtils.getColorHexByName(trackColor);
                // A line needs at least two points, so a dog with zero or one position in the
                // window is left out.
                if (trackPoints.size() > 1) {
                    final Feature lineFeature = createLineFeature(trackPoints, getLineWidth(), colorHex, getLineOpacity());
                    features.add(lineFeature);
                }
            }
        }

        return features;
    }

}
