/*
 * Reuses the dog track build with a wider, mostly transparent stroke: width 6 at opacity 0.2
 * instead of 2 at full opacity.
 */
package app.map.layer;

import com.mapbox.maps.MapboxMap;

public final class ThinDogTrackLayer extends DogTrackLayer {
    public ThinDogTrackLayer(MapboxMap map, String sourceId, String layerId) {
        super(map, sourceId, layerId);
    }

    @Override
    public final int getLineWidth() {
        return 6;
    }

    @Override
    public final float getLineOpacity() {
        return 0.2f;
    }
}
