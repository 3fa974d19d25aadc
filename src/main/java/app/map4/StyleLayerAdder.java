package app.map4;

import android.util.Log;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.None;
import com.mapbox.bindgen.Value;
import com.mapbox.maps.LayerPosition;
import com.mapbox.maps.Style;

/**
 * Applies one {@link MapStyleLoader} to the loaded style: adds its source when the style lacks it,
 * then its layer, directly below the loader's position layer when positionBelow is set, else
 * directly above it (on top when no position layer is named). A layer already in the style is
 * left as it is.
 */
public final class StyleLayerAdder implements Style.OnStyleLoaded {
    public final MapStyleLoader loader;

    public StyleLayerAdder(MapStyleLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        // styleUrl holds the source id (see the callers of MapStyleLoader).
        String sourceId = loader.styleUrl;
        if (sourceId != null && !style.styleSourceExists(sourceId)) {
            report(style.addStyleSource(sourceId, Value.valueOf(loader.sourceProps)));
        }
        Object layerId = loader.layerProps.get("id");
        if (layerId == null || style.styleLayerExists(layerId.toString())) {
            return;
        }
        String positionLayer = loader.styleName;
        LayerPosition position = loader.enabled
                ? new LayerPosition(null, positionLayer, null)
                : new LayerPosition(positionLayer, null, null);
        report(style.addStyleLayer(Value.valueOf(loader.layerProps), position));
    }

    private static void report(Expected<String, None> result) {
        if (result.isError()) {
            Log.w("StyleLayerAdder", result.getError());
        }
    }
}
