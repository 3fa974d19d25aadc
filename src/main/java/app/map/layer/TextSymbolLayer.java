/*
 * Defines a text-only GeoJSON symbol layer and adds it to the map as raw style values. The
 * constructor fills the shared style properties with defaults. addLayer turns those properties
 * into a layer map and an empty GeoJSON source map, and MapStyleLoader applies both to the map
 * with style.name and style.visible. Each feature's properties supply its label text and colour.
 */
package app.map.layer;

import app.map3.FontConstants;
import app.map3.MapConstants;
import app.map3.MapHelpers;
import app.map4.MapStyleLoader;
import app.style.expression.Expression;
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor;
import com.mapbox.maps.extension.style.layers.properties.generated.TextJustify;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.bindgen.Value;
import com.mapbox.maps.MapboxMap;

import java.util.HashMap;

public abstract class TextSymbolLayer extends GeoJsonLayer {

    public TextSymbolLayer(MapboxMap map, String sourceId, String id) {
        super(map, sourceId, id);

        // style.textOffset holds the bold font stack, which addLayer writes as text-font. iconSize
        // is set to 0 so that addLayer writes no halo properties by default.
        LayerStyleProperties style = this.getStyleProps();

        style.textAllowOverlap = true;
        style.textSize = 11f;

        style.textOffset = FontConstants.boldFontStack;
        style.textFont = TextJustify.CENTER;

        style.textAnchor = TextAnchor.CENTER;
        style.iconSize = 0f;
        style.iconOpacity = 0f;
        style.textField = ColorUtils.toHexColor(EasyhuntApp.appContext.getColor(R.color.black));
    }

    /**
     * Reads the style properties at call time, so subclass changes to them must be made before
     * this call.
     */
    public final void addLayer() {
        LayerStyleProperties style = this.getStyleProps();

        // builds the final layer contract
        HashMap<String, Value> layer = new HashMap<>();

        layer.put("id", Value.valueOf(this.layerId));
        layer.put("source", Value.valueOf(sourceId));

        final String symbolType = "symbol";
        layer.put("type", Value.valueOf(symbolType));
        // The layer is shown at every zoom from 0 to 22.
        layer.put("minzoom", Value.valueOf(0L));
        layer.put("maxzoom", Value.valueOf(22L));

        final String textField = "text-field";
        // Text and colour are read from each feature's "text-field" and "text-color" properties,
        // not fixed here.
        layer.put(textField, Expression.getProperty("text-field"));
        layer.put("text-allow-overlap", Value.valueOf(style.textAllowOverlap));
        // The base size of 11 is scaled by the source helper's scale map and interpolated by zoom.
        layer.put("text-size", MapHelpers.buildZoomInterpolation(MapHelpers.scaleValues(MapConstants.sourceHelper.getScaleMap(), style.textSize)));

        final String textColor = "text-color";
        layer.put(textColor, Expression.getProperty("text-color"));

        final String textFont = "text-font";
        layer.put(textFont, Value.valueOf(style.textOffset));

        // Justification is always written as "center", whatever style.textFont holds.
        layer.put("text-justify", Value.valueOf("center"));
        layer.put("text-anchor", Value.valueOf(style.textAnchor.getValue()));

        // Halo properties are written only when iconSize is positive. iconSize is written as the
        // halo width, textField as the halo colour and iconOpacity as the halo blur.
        if(style.iconSize > 0f) {
            layer.put("text-halo-width", Value.valueOf(style.iconSize));
            layer.put("text-halo-color", Value.valueOf(style.textField));
            layer.put("text-halo-blur", Value.valueOf(style.iconOpacity));
        }

        // builds the source
        HashMap<String, Value> source = new HashMap<>();
        source.put("id", Value.valueOf(this.sourceId));
        source.put("type", Value.valueOf("geojson"));
        // The source starts with an empty feature collection; labels appear only once data is
        // pushed to this source id.
        source.put("data", Value.valueOf("{\"type\": \"FeatureCollection\", \"features\" : []}"));

        // groups into a single style instance and apply
        String layerId = style.name;
        boolean visible = style.visible;
        // The layer and its source are applied together, with style.name passed as the layer id
        // and style.visible as the initial visibility.
        MapStyleLoader mapStyle = new MapStyleLoader(sourceId, layer, source, layerId, visible);
        mapStyle.applyStyle(this.map);
    }
}
