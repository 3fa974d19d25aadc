/*
 * Draws one circle feature per stored user position. Each circle is centred on the position's
 * longitude and latitude and sized by its accuracy value. All circles share the stroke width, the
 * app's accuracy circle colour and a fixed 0.4 opacity argument. buildFeatures reads whatever list
 * is in positions__Accuracy when it is called, so callers set the field before the layer rebuilds.
 */
package app.map.layer;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import app.map3.MapConstants;

import java.util.ArrayList;
import java.util.List;

public final class AccuracyCircleLayer extends LineLayer {

    /**
     * Each element is cast to EHUserPosition in buildFeatures, so any other type fails there. A
     * null list yields an empty feature list.
     */
    public ArrayList positions__Accuracy;

    // create circle
    @Override
    public final List buildFeatures() {
        List features = new ArrayList();

        if (this.positions__Accuracy != null) {
            for (Object obj : this.positions__Accuracy) {
                EHUserPosition position = (EHUserPosition) obj;
                String fillColor = ColorUtils.toHexColor(EasyhuntApp.appContext.getColor(R.color.accuracy_circle_color));
                Point point = Point.fromLngLat(position.getLongitude(), position.getLatitude());
                double lineWidth = MapConstants.strokeWidth;
                double value = position.getAccuracy();
                features.add(createCircleFeature(point, value, lineWidth, fillColor, 0.4f));
            }
        }
        return features;
    }

    public AccuracyCircleLayer(MapboxMap map, String sourceId, String layerId) {
        super(map, sourceId, layerId);
    }
}
