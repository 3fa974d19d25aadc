/*
 * Places text labels such as "100m" just north of each range circle around the last known
 * location, one per zoom threshold, coloured like the circles. buildFeatures rebuilds all nine
 * labels under the layer lock. visibleMarkers then keeps only those whose index passes the same
 * distance check the circle layer uses, so a label and its ring are kept or dropped together. The
 * layer starts hidden, and its text style is fixed in the constructor.
 */
package app.map.layer;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

import app.injection.AppComponent;
import app.map3.FontConstants;
import app.map3.MapConstants;
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor;
import com.mapbox.maps.extension.style.layers.properties.generated.TextJustify;

public final class DistanceMarkersLayer extends TextSymbolLayer {
    public final Context context = (Context) AppComponent.getInstance().contextProvider.get();
    public double distance;
    public final ArrayList<Feature> features = new ArrayList<>();

    public DistanceMarkersLayer(MapboxMap map, double distance) {
        super(map, "DISTANCE_MARKERS_SOURCE", "DISTANCE_MARKERS_LAYER");

        this.distance = distance;

        LayerStyleProperties styleProps = getStyleProps();
        styleProps.name = "BASE_2_LAYER";
        styleProps.visible = false;
        styleProps.textOffset = FontConstants.fallbackFonts;
        styleProps.textSize = 15.0f;
        styleProps.textFont = TextJustify.CENTER;
        styleProps.textAnchor = TextAnchor.CENTER;
        styleProps.iconSize = 0.7f;
        styleProps.textField = ColorUtils.toHexColor(EasyhuntApp.instance.getColor(R.color.black));
    }

    @Override
    public final List<Feature> buildFeatures() {
        synchronized (this) {
            features.clear();
            final Location lastLocation = MapConstants.styleHelper.getLocation();
            // Without a known location no labels are built and an empty list is returned.
            if (lastLocation != null) {
                final String circleColor = ColorUtils.toHexColor(context.getColor(R.color.easyhunt_logo_orange));
                final int[] zoomThresholds = MapConstants.zoomThresholds;
                for (int i = 0; i < 9; i++) {
                    final int zoomThreshold = zoomThresholds[i];
                    // The label sits two metres beyond the circle's threshold, so it lies just
                    // outside the ring.
                    final int textOffsetInMeters = zoomThreshold + 2;
                    // one degree of latitude is roughly 111111 metres
                    final Point center = Point.fromLngLat(lastLocation.getLongitude(), lastLocation.getLatitude() + textOffsetInMeters / 111111.0);
                    final String text = zoomThreshold + "m";
                    final Feature radiusLabel = Feature.fromGeometry(center);
                    radiusLabel.addStringProperty("text-field", text);
                    // When the colour string is empty, the per-label text-color property is left
                    // off.
                    if (!TextUtils.isEmpty(circleColor)) {
                        radiusLabel.addStringProperty("text-color", circleColor);
                    }
                    features.add(radiusLabel);
                }
            }
        }

        return visibleMarkers();
    }

    public final synchronized ArrayList<Feature> visibleMarkers() {
        final ArrayList<Feature> filtered = new ArrayList<>();
        for (int i = 0; i < features.size(); i++) {
            final float textSize = MapConstants.textSizes[i];
            // Label i appears only when distance is at least textSizes[i], matching circle i.
            if (distance >= textSize) {
                Feature feature = features.get(i);
                if (feature != null) filtered.add(feature);
            }
        }

        return filtered;
    }
}
