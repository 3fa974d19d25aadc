/*
 * Draws range circles around the last known location as a line layer, one for each of the first
 * nine zoom threshold entries, and returns only those allowed by the current distance value.
 * buildFeatures rebuilds the full set, then visibleCircles filters it by index against the
 * parallel textSizes table. Both methods lock on the layer, so a filter never sees a half-built
 * list.
 */
package app.map.layer;

import android.content.Context;
import android.location.Location;

import com.application.hunting.R;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

import app.injection.AppComponent;
import app.map3.MapConstants;

public final class DistanceCirclesLayer extends LineLayer {
    public final Context context = (Context) AppComponent.getInstance().contextProvider.get();
    public double distance;
    public final ArrayList<Feature> features = new ArrayList<>();

    public DistanceCirclesLayer(MapboxMap map, double distance) {
        super(map, "DISTANCE_CIRCLES_SOURCE", "DISTANCE_CIRCLES_LAYER");

        this.distance = distance;

        LayerStyleProperties styleProps = getStyleProps();
        styleProps.name = "BASE_1_LAYER";
        styleProps.visible = true;
    }

    @Override
    public final List<Feature> buildFeatures() {
        synchronized(this) {
            features.clear();
            final Location lastLocation = MapConstants.styleHelper.getLocation();
            // With no known location the list stays empty, so no circles are returned.
            if (lastLocation != null) {
                final Point center = Point.fromLngLat(lastLocation.getLongitude(), lastLocation.getLatitude());
                final String circleColor = ColorUtils.toHexColor(context.getColor(R.color.easyhunt_logo_orange));
                final int[] zoomThresholds = MapConstants.zoomThresholds;
                // Exactly nine circles are built, so zoomThresholds must hold at least nine
                // entries; each threshold goes to createCircleFeature with the fixed 2.0 and 0.6
                // arguments and the logo orange colour.
                for (int i = 0; i < 9; i++) {
                    final int threshold = zoomThresholds[i];
                    final Feature circle = createCircleFeature(center, threshold, 2.0f, circleColor, 0.6f);
                    features.add(circle);
                }
            }
        }

        return visibleCircles();
    }

    public final synchronized ArrayList<Feature> visibleCircles() {
        final ArrayList<Feature> filtered = new ArrayList<>();
        for (int i = 0; i < features.size(); i++) {
            final float textSize = MapConstants.textSizes[i];
            // Circle i is kept only when distance is at least textSizes[i]. For example, with
            // distance 300 and textSizes[i] of 500, that circle is dropped.
            if (distance >= textSize) {
                Feature feature = features.get(i);
                if (feature != null) filtered.add(feature);
            }
        }

        return filtered;
    }
}
