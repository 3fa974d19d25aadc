package app.map;

import com.mapbox.bindgen.Value;
import com.mapbox.maps.Style;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin;

/**
 * Makes BASE_LAYER visible, then enables the location component plugin. If the plugin is absent,
 * only the layer change happens.
 */
public final class LocationLayerStyleListener implements Style.OnStyleLoaded {

    public final MapFragment fragment;

    public LocationLayerStyleListener(MapFragment mapFragment) {
        super();
        this.fragment = mapFragment;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        MapFragment fragment;
        LocationComponentPlugin component;

        fragment = this.fragment;

        style.setStyleLayerProperty("BASE_LAYER", "visibility", Value.valueOf("visible"));

        component = fragment.mapView.getPlugin("MAPBOX_LOCATION_COMPONENT_PLUGIN_ID");

        if (component != null) {
            component.setEnabled(true);
        }
    }
}
