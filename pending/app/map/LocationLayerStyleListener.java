package app.map;

import com.mapbox.bindgen.Value;
import com.mapbox.maps.Style;
import com.mapbox.maps.plugin.locationcomponent.q_2;

/**
 * Makes BASE_LAYER visible, then calls l(true) on the location plugin. If the plugin is absent,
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
        q_2 component;

        fragment = this.fragment;

        style.setStyleLayerProperty("BASE_LAYER", "visibility", Value.valueOf("visible"));

        component = (q_2) fragment.mapView.getPlugin("MAPBOX_LOCATION_COMPONENT_PLUGIN_ID");

        if (component != null) {
            component.l(true);
        }
    }
}
