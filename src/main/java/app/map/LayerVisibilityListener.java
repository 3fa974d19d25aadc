/*
 * Once the map style is available, shows or hides each layer named by a key of the fragment's
 * extraLayers map, according to the enabled flag.
 */
package app.map;

import com.mapbox.maps.Style;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.map3.MapHelpers;

public final class LayerVisibilityListener implements Style.OnStyleLoaded {

    public final HuntingMapFragment fragment;
    public final boolean enabled;

    public LayerVisibilityListener(HuntingMapFragment huntingMapFragment, boolean bl) {

        super();

        this.fragment = huntingMapFragment;
        this.enabled = bl;
    }

    @Override
    public final void onStyleLoaded(Style style) {

        HuntingMapFragment fragment;
        boolean enabled;
        Set entries;
        Iterator iterator;
        Map.Entry item;
        String string;

        fragment = this.fragment;
        enabled = this.enabled;

        entries = fragment.extraLayers.entrySet();
        iterator = entries.iterator();

        while (iterator.hasNext()) {
            item = (Map.Entry) iterator.next();
            string = (String) item.getKey();

            // Keys with no matching layer in the current style are skipped, so entries not present
            // in this style are left alone.
            if (style.styleLayerExists(string)) {
                String layerId = (String) item.getKey();
                MapHelpers.setLayerVisibility(style, layerId, enabled);
            }
        }
    }
}
