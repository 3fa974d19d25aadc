/*
 * Base for map layers that hold a map, a layer id and a source id. It lazily creates one
 * style-property object, which subclass constructors fill before the layer is added. The three
 * MapLayer operations throw UnsupportedOperationException here, so a concrete layer must override
 * any of them it is asked to run.
 */
package app.map.layer;

import app.map.markers.MapItem;

import com.mapbox.maps.MapboxMap;

public abstract class AbstractMapLayer implements MapLayer {
    public LayerStyleProperties style;
    public final MapboxMap map;
    public final String layerId;
    public final String sourceId;

    @Override
    public void displayLayer() {
        throw new UnsupportedOperationException("Method displayLayer() should be overridden in inherited class");
    }

    @Override
    public MapItem getMarkerById(String str) {
        throw new UnsupportedOperationException("Method getMarkerById() should be overridden in inherited class");
    }

    @Override
    public void clearLayer() {
        throw new UnsupportedOperationException("Method clearLayer() should be overridden in inherited class");
    }

    public AbstractMapLayer(MapboxMap mapboxMap, String sourceId1, String layerId1) {
        // Only the map and the layer id are checked, so a null source id is accepted and stored.
        if (mapboxMap == null || layerId1 == null) {
            throw new IllegalArgumentException("Arguments 'mapboxMap' and 'layerId' can not be null");
        }
        this.map = mapboxMap;
        this.sourceId = sourceId1;
        this.layerId = layerId1;
    }

    /**
     * Creates the object on the first call and returns that same instance afterwards, so
     * constructors and later add methods share one set of values.
     */
    public final LayerStyleProperties getStyleProps() {
        if (this.style == null) {
            this.style = new LayerStyleProperties();
        }
        return this.style;
    }
}
