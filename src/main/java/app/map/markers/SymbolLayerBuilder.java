/*
 * Collects the settings for a marker layer. build() copies them into a new SymbolLayerSpec and
 * installs a symbol layer with its GeoJSON source through MapStyleLoader. Call build() once all
 * optional fields are set, since later changes to the builder do not reach the returned spec.
 */
package app.map.markers;

import app.map3.MapHelpers;

import app.map4.MapStyleLoader;

import com.mapbox.bindgen.Value;
import com.mapbox.maps.GeoJSONSourceData;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import app.style.expression.Expression;
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor;

public final class SymbolLayerBuilder {

    public final MapItemSelectionListener itemListener;
    public final MapboxMap map;
    public final String sourceId;
    public final String layerId;
    public Map iconSizeStops;
    public Map textSizeStops;
    /**
     * A factor on per-item text offsets; at 1 the offsets pass through unchanged.
     */
    public float textOffsetScale = 1.0f;
    public IconAnchor iconAnchor;
    public Boolean iconAllowOverlap;
    public String beforeLayerId;
    public String textFont;
    /**
     * Base text size handed to MapHelpers.scaleValues together with textSizeStops.
     */
    public Float textSize = 10.0f;
    public Boolean textAllowOverlap;

    public SymbolLayerBuilder(MapboxMap map, String sourceId, String layerId, MapItemSelectionListener itemListener) {
        this.map = map;
        this.sourceId = sourceId;
        this.layerId = layerId;
        this.itemListener = itemListener;
    }

    public final SymbolLayerSpec build() {
        SymbolLayerSpec symbolLayerSpec = new SymbolLayerSpec();
        symbolLayerSpec.map = this.map;
        String str = this.sourceId;
        symbolLayerSpec.sourceId = str;
        String str2 = this.layerId;
        symbolLayerSpec.layerId = str2;
        // Items start as null, so the installStyle call below creates the source with the empty
        // "[]" placeholder. Markers can be pushed later with GeoJsonSourceUpdater.
        symbolLayerSpec.items = null;
        symbolLayerSpec.itemListener = this.itemListener;
        symbolLayerSpec.beforeLayerId = this.beforeLayerId;
        symbolLayerSpec.iconSizeStops = this.iconSizeStops;
        symbolLayerSpec.textSizeStops = this.textSizeStops;
        symbolLayerSpec.textOffsetScale = this.textOffsetScale;
        symbolLayerSpec.iconAnchor = this.iconAnchor;
        symbolLayerSpec.iconAllowOverlap = this.iconAllowOverlap;
        symbolLayerSpec.textFont = this.textFont;
        symbolLayerSpec.textSize = this.textSize;
        symbolLayerSpec.textAllowOverlap = this.textAllowOverlap;
        installStyle(symbolLayerSpec);
        return symbolLayerSpec;
    }

    private static void installStyle(SymbolLayerSpec symbolLayerSpec) {
        // Layer properties are get expressions over the feature properties that toFeatures writes,
        // so each marker's icon, offset and text come from its own feature.
        ArrayList toFeatures = symbolLayerSpec.toFeatures();
        String str2 = symbolLayerSpec.layerId;
        HashMap hashMap = new HashMap();
        hashMap.put("id", Value.valueOf(str2));
        hashMap.put("source", Value.valueOf(symbolLayerSpec.sourceId));
        hashMap.put("type", Value.valueOf("symbol"));
        hashMap.put("icon-image", Expression.getProperty("icon-image"));
        hashMap.put("icon-offset", Expression.getProperty("icon-offset"));
        hashMap.put("text-field", Expression.getProperty("text-field"));
        hashMap.put("text-anchor", Expression.getProperty("text-anchor"));
        hashMap.put("text-offset", Expression.getProperty("text-offset"));
        hashMap.put("text-color", Expression.getProperty("text-color"));
        hashMap.put("text-halo-width", Expression.getProperty("text-halo-width"));
        hashMap.put("text-halo-color", Expression.getProperty("text-halo-color"));
        Expression property = Expression.getProperty("icon-size");
        Map map = symbolLayerSpec.iconSizeStops;
        // With stops present, icon-size follows zoom and any per-feature icon-size is ignored.
        // Without stops, each feature's own icon-size is used.
        if (map != null) {
            property = MapHelpers.buildZoomInterpolation(map);
        }
        hashMap.put("icon-size", property);
        Expression property2 = Expression.getProperty("text-size");
        Map map2 = symbolLayerSpec.textSizeStops;
        if (map2 != null) {
            property2 = MapHelpers.buildZoomInterpolation(MapHelpers.scaleValues(map2, symbolLayerSpec.textSize));
        }
        hashMap.put("text-size", property2);
        // Optional properties are added only when set; otherwise the style defaults apply.
        if (symbolLayerSpec.iconAnchor != null) {
            hashMap.put("icon-anchor", Value.valueOf(symbolLayerSpec.iconAnchor.getValue()));
        }
        if (symbolLayerSpec.iconAllowOverlap != null) {
            hashMap.put("icon-allow-overlap", Value.valueOf(symbolLayerSpec.iconAllowOverlap.booleanValue()));
        }
        if (symbolLayerSpec.textFont != null) {
            // text-font is given as a one-element font list, because the style property takes an
            // array of font names.
            hashMap.put("text-font", Value.valueOf(Collections.singletonList(Value.valueOf(symbolLayerSpec.textFont))));
        }
        if (symbolLayerSpec.textAllowOverlap != null) {
            hashMap.put("text-allow-overlap", Value.valueOf(symbolLayerSpec.textAllowOverlap.booleanValue()));
        }
        String str3 = symbolLayerSpec.sourceId;
        HashMap hashMap2 = new HashMap();
        hashMap2.put("id", Value.valueOf(str3));
        hashMap2.put("type", Value.valueOf("geojson"));
        hashMap2.put("data", Value.valueOf("[]"));
        // The "[]" placeholder stays in place when there are no features.
        if (!toFeatures.isEmpty()) {
            hashMap2.put("data", Value.valueOf(new GeoJSONSourceData(toFeatures).getString()));
        }
        new MapStyleLoader(str3, hashMap, hashMap2, symbolLayerSpec.beforeLayerId, false).applyStyle(symbolLayerSpec.map);
    }

}
