/*
 * Base for GeoJSON icon layers. The constructor marks the layer as a hidden BASE_LAYER, anchored
 * at the icon's bottom with overlap allowed. addSymbolLayer registers an empty GeoJSON source plus
 * a symbol layer through MapStyleLoader. Icon image, colour, opacity, size, offset and rotation
 * are bound to feature properties of the same names, so subclass features must carry them,
 * icon-image above all.
 */
package app.map.layer;

import com.mapbox.bindgen.Value;
import com.mapbox.maps.MapboxMap;

import app.map4.MapStyleLoader;

import java.util.HashMap;
import app.style.expression.Expression;
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor;

public abstract class SymbolLayer extends GeoJsonLayer {
    public SymbolLayer(MapboxMap map, String sourceId, String layerId) {
        super(map, sourceId, layerId);
        LayerStyleProperties props = getStyleProps();
        props.name = "BASE_LAYER";
        props.visible = false;
        // A bottom anchor puts the icon's lower edge on the point, as for a pin.
        props.iconAnchor = IconAnchor.BOTTOM;
        props.iconAllowOverlap = Boolean.TRUE;
    }

    public void addSymbolLayer() {
        LayerStyleProperties style = getStyleProps();
        HashMap layerProps = new HashMap();
        layerProps.put("id", Value.valueOf(this.layerId));
        layerProps.put("source", Value.valueOf(this.sourceId));
        layerProps.put("type", Value.valueOf("symbol"));
        layerProps.put("icon-image", Expression.getProperty("icon-image"));
        layerProps.put("icon-color", Expression.getProperty("icon-color"));
        layerProps.put("icon-opacity", Expression.getProperty("icon-opacity"));
        layerProps.put("icon-size", Expression.getProperty("icon-size"));
        layerProps.put("icon-offset", Expression.getProperty("icon-offset"));
        layerProps.put("icon-rotate", Expression.getProperty("icon-rotate"));
        // Both values are unboxed. The constructor sets them, so a subclass that clears either one
        // to null makes this throw.
        layerProps.put("icon-anchor", Value.valueOf(style.iconAnchor.getValue()));
        layerProps.put("icon-allow-overlap", Value.valueOf(style.iconAllowOverlap.booleanValue()));
        // The layer is shown from zoom 0 to 22.
        layerProps.put("minzoom", Value.valueOf(0L));
        layerProps.put("maxzoom", Value.valueOf(22L));
        HashMap sourceProps = new HashMap();
        sourceProps.put("id", Value.valueOf(this.sourceId));
        sourceProps.put("type", Value.valueOf("geojson"));
        // The collection stays empty until displayLayer writes the features built by the subclass.
        sourceProps.put("data", Value.valueOf("{\"type\": \"FeatureCollection\", \"features\" : []}"));
        MapStyleLoader styleLoader = new MapStyleLoader(this.sourceId, layerProps, sourceProps, style.name, style.visible);
        styleLoader.applyStyle(this.map);
    }
}
