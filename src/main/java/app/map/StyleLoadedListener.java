/*
 * Runs when a style load finishes and takes one of two paths. If the loaded style's URI is not the
 * wanted one, it loads the wanted style with a StyleUrlListener, which builds the layers.
 * Otherwise it restores the fragment's map state on the loaded style. That covers style layers,
 * location tracking mode, orthophoto raster paint, extra-layer visibility, and orto and
 * property-boundary updates. Finally it emits the map on mapReadySubject.
 */
package app.map;

import com.application.hunting.AppPreferences;
import com.application.hunting.map.MapType;
import com.application.hunting.map.enums.UserTrackingMode;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;

import app.map.layer.LayerPropertiesApplier;
import app.map.layer.MapLayer;
import app.map.layer.OrtofotoTileLayer;
import app.map.layer.RasterLayer;
import app.map.location.MapLocationState;
import app.map3.MapHelpers;

import java.util.Collection;
import java.util.HashMap;

public final class StyleLoadedListener implements Style.OnStyleLoaded {

    public final HuntingMapFragment fragment;
    public final String styleUri;

    public StyleLoadedListener(HuntingMapFragment huntingMapFragment, String string) {

        super();

        this.fragment = huntingMapFragment;
        this.styleUri = string;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        HuntingMapFragment fragment;
        String loadedUrl;

        fragment = this.fragment;

        loadedUrl = style.getStyleURI();
        // styleUri must be non-null; a null loaded URI compares unequal and triggers a reload.
        if (!this.styleUri.equals(loadedUrl)) {

            StyleUrlListener listener;
            MapboxMap map = fragment.mapView.getMapboxMap();
            String url = this.styleUri;

            listener = new StyleUrlListener(fragment, url);
            map.loadStyle(url, listener);
        } else {
            MapLocationState tracker;
            HashMap paint;

            MapboxMap map = fragment.mapView.getMapboxMap();

            MapHelpers.loadStyleWithLayers(map, fragment.styleLayerIds);

            tracker = fragment.locationTracker;
            if (tracker != null) {
                // The mode is saved before reset and set again afterwards, so the tracking mode
                // survives the reset.
                UserTrackingMode mode = tracker.trackingMode;
                tracker.reset();
                fragment.locationTracker.setTrackingMode(mode);
            }

            for (MapLayer mapLayer : (Collection<MapLayer>) fragment.ortoLayers.values()) {
                OrtofotoTileLayer ortofoto = (OrtofotoTileLayer) mapLayer;

                ortofoto.applyStyleProperties();
                // Each orthophoto layer's raster paint is rebuilt from its style properties and
                // applied once the style is available.
                paint = RasterLayer.buildRasterPaint(ortofoto.getStyleProps());
                LayerPropertiesApplier applier = new LayerPropertiesApplier(ortofoto, paint);
                ortofoto.map.getStyle(applier);
            }

            MapType mapType = AppPreferences.getMapType();

            com.mapbox.maps.Style.OnStyleLoaded onStyleLoaded =
                    new LayerVisibilityListener(fragment, mapType == MapType.OWN);
            fragment.mapView.getMapboxMap().getStyle(onStyleLoaded);

            fragment.updateOrtoLayers();
            fragment.updatePropertyBoundaries();

            MapboxMap mapboxMap = fragment.mapView.getMapboxMap();
            fragment.mapReadySubject.subject.onNext(mapboxMap);

            // A team change triggers refreshMap only after the map has been emitted.
            if (fragment.teamChanged) {
                fragment.refreshMap();
            }
        }
    }
}
