/*
 * Completes a style change. It records the URL as loaded, posts a MapEventPoster on the event bus
 * and creates the fragment's layers. It then refreshes the whole map if the team changed, or else
 * initializes the layers and refreshes the dynamic ones.
 */
package app.map;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.events.map.MapEventPoster;
import com.mapbox.maps.Style;

import eventbus.EventHub;

public final class StyleUrlListener implements Style.OnStyleLoaded {

    public final HuntingMapFragment fragment;
    public final String styleUrl;

    public StyleUrlListener(HuntingMapFragment huntingMapFragment, String string) {
        super();

        this.fragment = huntingMapFragment;
        this.styleUrl = string;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        HuntingMapFragment fragment;
        MapEventPoster poster;
        EventHub bus;

        String url = this.styleUrl;
        fragment = this.fragment;
        fragment.loadedStyleUrl = url;

        bus = EasyhuntApp.eventBus;
        poster = new MapEventPoster();
        bus.post(poster);

        // Layers are created before either branch, so both paths work on the new style's layers.
        fragment.createLayers();

        if (fragment.teamChanged) {
            fragment.refreshMap();
        } else {
            fragment.initLayers();
            fragment.refreshDynamicLayers();
        }
    }
}
