/*
 * Configuration and item list for one marker layer. toFeatures turns the items into GeoJSON
 * features whose properties the layer reads through get expressions. It also draws the bitmaps for
 * dynamic icons as it goes. findItem maps a feature id back to its item.
 */
package app.map.markers;

import com.google.gson.JsonArray;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import app.map3.MapHelpers;

import app.mapicons.MapItemIconProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor;

public final class SymbolLayerSpec {

    public MapboxMap map;
    public MapItemSelectionListener itemListener;
    /**
     * Raw list of MapItem; null means no markers.
     */
    public List items;
    public Float textSize;
    public String layerId;
    public String sourceId;
    public Map iconSizeStops;
    public Map textSizeStops;
    public float textOffsetScale;
    public IconAnchor iconAnchor;
    public Boolean iconAllowOverlap;
    public String beforeLayerId;
    public Boolean textAllowOverlap;
    public String textFont;
    /**
     * Created on the first dynamic item and then reused across calls.
     */
    public MapItemIconProvider bitmapProvider;

    public final ArrayList toFeatures() {
        ArrayList arrayList = new ArrayList();
        List list = this.items;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                MapItem mapItem = (MapItem) it.next();
                Feature feature = null;
                // Null items, and items missing either coordinate, produce no feature.
                if (mapItem != null) {
                    if (mapItem.longitude() != null && mapItem.latitude() != null) {
                        // The feature id is markerId(), which is the key findItem searches on.
                        Feature fromGeometry = Feature.fromGeometry(Point.fromLngLat(mapItem.longitude().doubleValue(), mapItem.latitude().doubleValue()), null, mapItem.markerId());
                        fromGeometry.addStringProperty("icon-image", mapItem.iconImageName());
                        if (mapItem.isDynamicIcon()) {
                            if (this.bitmapProvider == null) {
                                this.bitmapProvider = new MapItemIconProvider();
                            }
                            // Each call redraws the bitmap and stores it on the item for
                            // StyleImageRegistrar to register.
                            mapItem.iconBitmap = this.bitmapProvider.buildIcon(mapItem);
                        }
                        // Per-feature size only applies when the layer has no zoom stops; with
                        // stops, the layer's interpolation replaces it.
                        if (mapItem.iconScale != null && this.iconSizeStops == null) {
                            fromGeometry.addNumberProperty("icon-size", mapItem.iconScale);
                        }
                        JsonArray jsonArray = MapHelpers.buildJsonPair(mapItem.iconOffsetX(), mapItem.iconOffsetY());
                        if (jsonArray != null) {
                            fromGeometry.addProperty("icon-offset", jsonArray);
                        }
                        // The text properties are written only for items that have text.
                        if (mapItem.text() != null) {
                            fromGeometry.addStringProperty("text-field", mapItem.text());
                            if (mapItem.textSize() != null) {
                                fromGeometry.addNumberProperty("text-size", mapItem.textSize());
                            }
                            if (mapItem.textAnchor() != null) {
                                fromGeometry.addStringProperty("text-anchor", mapItem.textAnchor());
                            }
                            // Offsets are multiplied by textOffsetScale, so an offset of 2 with a
                            // scale of 1.5 becomes 3. A missing side stays null and is passed on
                            // to buildJsonPair.
                            Float valueOf = mapItem.textHOffset() != null ? Float.valueOf(mapItem.textHOffset().floatValue() * this.textOffsetScale) : null;
                            Float textVOffset = null;
                            if (mapItem.textVOffset() != null) {
                                textVOffset = mapItem.textVOffset().floatValue() * this.textOffsetScale;
                            }
                            JsonArray jsonArray2 = MapHelpers.buildJsonPair(valueOf, textVOffset);
                            if (jsonArray2 != null) {
                                fromGeometry.addProperty("text-offset", jsonArray2);
                            }
                            if (mapItem.textColor() != null) {
                                fromGeometry.addStringProperty("text-color", mapItem.textColor());
                            }
                            // A halo color is written only together with a halo width.
                            if (mapItem.textHaloWidth() != null) {
                                fromGeometry.addNumberProperty("text-halo-width", mapItem.textHaloWidth());
                                if (mapItem.textHaloColor() != null) {
                                    fromGeometry.addStringProperty("text-halo-color", mapItem.textHaloColor());
                                }
                            }
                        }
                        feature = fromGeometry;
                    }
                }
                if (feature != null) {
                    arrayList.add(feature);
                }
            }
        }
        return arrayList;
    }

    /**
     * Linear search that returns the first item whose markerId equals the given id. It returns
     * null when items is null or nothing matches; a null element in the list would throw.
     */
    public final MapItem findItem(String str) {
        List list = this.items;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                MapItem mapItem = (MapItem) it.next();
                if (mapItem.markerId().equals(str)) {
                    return mapItem;
                }
            }
        }
        return null;
    }

}
