/*
 * Base for raster tile layers. The constructor seeds raster paint defaults. addRasterLayer
 * combines those paint values with id, source and type into a layer map, takes the source map from
 * the subclass's buildSourceProperties, and hands both to MapStyleLoader with the layer's name and
 * visibility. Subclasses can change the shared style properties before adding the layer.
 */
package app.map.layer;

import com.mapbox.bindgen.Value;
import com.mapbox.maps.MapboxMap;

import app.map4.MapStyleLoader;

import java.util.HashMap;

public abstract class RasterLayer extends AbstractMapLayer {
    public abstract HashMap buildSourceProperties();

    public RasterLayer(MapboxMap mapboxMap, String str, String str2) {
        super(mapboxMap, str, str2);
        // Full opacity and zero hue rotation, contrast, brightness-min and saturation, so imagery
        // appears unaltered unless a subclass changes them.
        LayerStyleProperties props = getStyleProps();
        props.minZoom = Float.valueOf(0.0f);
        props.tileSize = 512;
        props.rasterOpacity = Float.valueOf(1.0f);
        props.rasterHueRotate = Float.valueOf(0.0f);
        props.rasterContrast = Float.valueOf(0.0f);
        props.rasterBrightnessMin = Float.valueOf(0.0f);
        props.rasterSaturation = Float.valueOf(0.0f);
    }

    /**
     * Each field is unboxed, so a null value in any of them throws NullPointerException.
     */
    public static HashMap buildRasterPaint(LayerStyleProperties layerStyleProperties) {
        HashMap layerProps = new HashMap();
        layerProps.put("raster-opacity", Value.valueOf(layerStyleProperties.rasterOpacity.floatValue()));
        layerProps.put("raster-hue-rotate", Value.valueOf(layerStyleProperties.rasterHueRotate.floatValue()));
        layerProps.put("raster-contrast", Value.valueOf(layerStyleProperties.rasterContrast.floatValue()));
        layerProps.put("raster-brightness-min", Value.valueOf(layerStyleProperties.rasterBrightnessMin.floatValue()));
        layerProps.put("raster-saturation", Value.valueOf(layerStyleProperties.rasterSaturation.floatValue()));
        // minzoom is sent as a float here, while the line and symbol layers send it as a long.
        layerProps.put("minzoom", Value.valueOf(layerStyleProperties.minZoom.floatValue()));
        return layerProps;
    }

    public final void addRasterLayer() {
        LayerStyleProperties style = getStyleProps();
        HashMap layerProps = buildRasterPaint(style);
        layerProps.put("id", Value.valueOf(this.layerId));
        layerProps.put("source", Value.valueOf(this.sourceId));
        layerProps.put("type", Value.valueOf("raster"));
        HashMap sourceProps = buildSourceProperties();
        // This constructor never sets name, so it is whatever the subclass assigned, or null.
        MapStyleLoader styleLoader = new MapStyleLoader(this.sourceId, layerProps, sourceProps, style.name, style.visible);
        styleLoader.applyStyle(this.map);
    }
}
