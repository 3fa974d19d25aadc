/*
 * Keeps sources by id in insertion order, layers as a bottom-to-top list of property maps, and
 * images by id, with most public calls synchronized on the instance; values are stored as given,
 * so layers and sources carry whatever properties callers pass.
 */
package com.mapbox.maps;

import android.graphics.Bitmap;
import android.util.Log;

import com.mapbox.bindgen.DataRef;
import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.ExpectedFactory;
import com.mapbox.bindgen.None;
import com.mapbox.bindgen.Value;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Mapbox Maps SDK v11 Style (not served): the sources, layers and images of the
 * loaded style, kept in memory by id. Layers are kept bottom to top. Nothing is drawn.
 */
public final class Style {
    private static final String TAG = "Style";

    private final String styleUri;
    private final Map<String, HashMap<String, Value>> sources = new LinkedHashMap<>();
    private final List<HashMap<String, Value>> layers = new ArrayList<>();
    private final Map<String, Image> images = new LinkedHashMap<>();
    private CameraOptions defaultCamera;

    /**
     * A style given as JSON text starts with its sources, layers and camera; a style given by URL
     * starts empty, as nothing is fetched here.
     */
    Style(String styleUriOrJson) {
        String uri = styleUriOrJson;
        if (styleUriOrJson != null && styleUriOrJson.trim().startsWith("{")) {
            uri = "";
            readStyleJson(styleUriOrJson);
        }
        this.styleUri = uri;
    }

    /** Called once the style has loaded. */
    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    public String getStyleURI() {
        return styleUri;
    }

    /** The style as it is now, in the style-specification JSON form. */
    public synchronized String getStyleJSON() {
        HashMap<String, Value> json = new HashMap<>();
        json.put("version", Value.valueOf(8L));
        HashMap<String, Value> sourceMap = new HashMap<>();
        for (Map.Entry<String, HashMap<String, Value>> entry : sources.entrySet()) {
            HashMap<String, Value> properties = new HashMap<>(entry.getValue());
            properties.remove("id");
            sourceMap.put(entry.getKey(), Value.valueOf(properties));
        }
        json.put("sources", Value.valueOf(sourceMap));
        List<Value> layerList = new ArrayList<>();
        for (HashMap<String, Value> layer : layers) {
            layerList.add(Value.valueOf(new HashMap<>(layer)));
        }
        json.put("layers", Value.valueOf(layerList));
        // Only version, sources and layers are written, so sprite, glyphs, center, zoom and any
        // other top-level key of a loaded style do not come back, unlike the SDK, which returns
        // the full style.
        return Value.valueOf(json).toJson();
    }

    /** The camera the style names, or the zero camera when it names none. */
    synchronized CameraOptions getDefaultCamera() {
        if (defaultCamera != null) {
            return defaultCamera;
        }
        return new CameraOptions.Builder().center(com.mapbox.geojson.Point.fromLngLat(0.0, 0.0))
                .zoom(0.0).bearing(0.0).pitch(0.0).build();
    }

    // ---- layers ----

    public synchronized boolean styleLayerExists(String layerId) {
        return indexOfLayer(layerId) >= 0;
    }

    public synchronized List<StyleObjectInfo> getStyleLayers() {
        List<StyleObjectInfo> list = new ArrayList<>();
        for (HashMap<String, Value> layer : layers) {
            list.add(new StyleObjectInfo(text(layer.get("id")), text(layer.get("type"))));
        }
        return list;
    }

    /**
     * Adds a layer from its properties (at least "id" and "type"). Fails when the id is taken or
     * the layer named in the position does not exist.
     */
    public synchronized Expected<String, None> addStyleLayer(Value properties, LayerPosition position) {
        if (!(properties.getContents() instanceof Map)) {
            return ExpectedFactory.createError("Layer properties must be an object");
        }
        HashMap<String, Value> layer = new HashMap<>(asMap(properties));
        String id = text(layer.get("id"));
        if (id == null || layer.get("type") == null) {
            return ExpectedFactory.createError("Layer must have an id and a type");
        }
        if (indexOfLayer(id) >= 0) {
            return ExpectedFactory.createError("Layer " + id + " already exists");
        }
        int index = layers.size();
        if (position != null) {
            if (position.getAbove() != null) {
                int above = indexOfLayer(position.getAbove());
                if (above < 0) {
                    return ExpectedFactory.createError("Could not find layer " + position.getAbove());
                }
                index = above + 1;
            } else if (position.getBelow() != null) {
                int below = indexOfLayer(position.getBelow());
                if (below < 0) {
                    return ExpectedFactory.createError("Could not find layer " + position.getBelow());
                }
                index = below;
            } else if (position.getAt() != null) {
                index = Math.max(0, Math.min(layers.size(), position.getAt()));
            }
        }
        layers.add(index, layer);
        return ExpectedFactory.createNone();
    }

    public synchronized Expected<String, None> removeStyleLayer(String layerId) {
        int index = indexOfLayer(layerId);
        if (index < 0) {
            return ExpectedFactory.createError("Layer " + layerId + " is not in style");
        }
        layers.remove(index);
        return ExpectedFactory.createNone();
    }

    public synchronized Expected<String, None> setStyleLayerProperty(String layerId, String property, Value value) {
        int index = indexOfLayer(layerId);
        if (index < 0) {
            return ExpectedFactory.createError("Layer " + layerId + " is not in style");
        }
        // Any property name and value is accepted here; the SDK checks them against the style
        // specification and returns an error for unknown or ill-typed ones.
        layers.get(index).put(property, value);
        return ExpectedFactory.createNone();
    }

    /** Sets every property in the given object on the layer; its id cannot change. */
    public synchronized Expected<String, None> setStyleLayerProperties(String layerId, Value properties) {
        int index = indexOfLayer(layerId);
        if (index < 0) {
            return ExpectedFactory.createError("Layer " + layerId + " is not in style");
        }
        if (!(properties.getContents() instanceof Map)) {
            return ExpectedFactory.createError("Layer properties must be an object");
        }
        HashMap<String, Value> layer = layers.get(index);
        for (Map.Entry<String, Value> entry : asMap(properties).entrySet()) {
            if (!"id".equals(entry.getKey())) {
                layer.put(entry.getKey(), entry.getValue());
            }
        }
        return ExpectedFactory.createNone();
    }

    /**
     * A property that was set comes back as set; an unset "visibility" is "visible"; any other
     * unset property, or any property of a missing layer, is a null value of kind UNDEFINED.
     */
    public synchronized StylePropertyValue getStyleLayerProperty(String layerId, String property) {
        int index = indexOfLayer(layerId);
        Value value = index >= 0 ? layers.get(index).get(property) : null;
        if (value != null) {
            // Every list counts as an expression here, so an array constant such as an offset is
            // reported as EXPRESSION, where the SDK would report CONSTANT.
            boolean expression = value.getContents() instanceof List;
            return new StylePropertyValue(value, expression ? StylePropertyValueKind.EXPRESSION : StylePropertyValueKind.CONSTANT);
        }
        if (index >= 0 && "visibility".equals(property)) {
            return new StylePropertyValue(Value.valueOf("visible"), StylePropertyValueKind.UNDEFINED);
        }
        // Other unset properties give null here, while the SDK gives the property's default value
        // with kind UNDEFINED.
        return new StylePropertyValue(Value.nullValue(), StylePropertyValueKind.UNDEFINED);
    }

    // ---- sources ----

    public synchronized boolean styleSourceExists(String sourceId) {
        return sources.containsKey(sourceId);
    }

    public synchronized List<StyleObjectInfo> getStyleSources() {
        List<StyleObjectInfo> list = new ArrayList<>();
        for (Map.Entry<String, HashMap<String, Value>> entry : sources.entrySet()) {
            list.add(new StyleObjectInfo(entry.getKey(), text(entry.getValue().get("type"))));
        }
        return list;
    }

    /** Adds a source from its properties (at least "type"). Fails when the id is taken. */
    public synchronized Expected<String, None> addStyleSource(String sourceId, Value properties) {
        if (sources.containsKey(sourceId)) {
            return ExpectedFactory.createError("Source " + sourceId + " already exists");
        }
        if (!(properties.getContents() instanceof Map) || asMap(properties).get("type") == null) {
            return ExpectedFactory.createError("Source must be an object with a type");
        }
        sources.put(sourceId, new HashMap<>(asMap(properties)));
        return ExpectedFactory.createNone();
    }

    /** Fails while a layer still uses the source. */
    public synchronized Expected<String, None> removeStyleSource(String sourceId) {
        if (!sources.containsKey(sourceId)) {
            return ExpectedFactory.createError("Source " + sourceId + " is not in style");
        }
        for (HashMap<String, Value> layer : layers) {
            if (sourceId.equals(text(layer.get("source")))) {
                return ExpectedFactory.createError("Source " + sourceId + " is in use, cannot remove");
            }
        }
        sources.remove(sourceId);
        return ExpectedFactory.createNone();
    }

    public synchronized StylePropertyValue getStyleSourceProperty(String sourceId, String property) {
        HashMap<String, Value> source = sources.get(sourceId);
        Value value = source != null ? source.get(property) : null;
        // Unset source properties give null here, not the SDK's default for the property.
        if (value == null) {
            return new StylePropertyValue(Value.nullValue(), StylePropertyValueKind.UNDEFINED);
        }
        return new StylePropertyValue(value, StylePropertyValueKind.CONSTANT);
    }

    /** Replaces the data of a GeoJSON source. dataId names the update; it is not kept. */
    public synchronized void setStyleGeoJSONSourceData(String sourceId, String dataId, GeoJSONSourceData data) {
        HashMap<String, Value> source = sources.get(sourceId);
        if (source == null || !"geojson".equals(text(source.get("type")))) {
            Log.w(TAG, "setStyleGeoJSONSourceData: no GeoJSON source " + sourceId);
            return;
        }
        source.put("data", Value.valueOf(data.getString()));
    }

    // ---- images ----

    /** Stores the bitmap's pixels as RGBA, replacing an image of the same id. */
    public synchronized Expected<String, None> addImage(String imageId, Bitmap bitmap) {
        if (bitmap == null) {
            return ExpectedFactory.createError("Image " + imageId + " has no bitmap");
        }
        Bitmap rgba = bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, false);
        ByteBuffer buffer = ByteBuffer.allocate(rgba.getWidth() * rgba.getHeight() * 4);
        rgba.copyPixelsToBuffer(buffer);
        buffer.rewind();
        images.put(imageId, new Image(rgba.getWidth(), rgba.getHeight(), new DataRef(buffer)));
        return ExpectedFactory.createNone();
    }

    /** The image, or null when the style has none by that id. */
    public synchronized Image getStyleImage(String imageId) {
        return images.get(imageId);
    }

    public synchronized Expected<String, None> removeStyleImage(String imageId) {
        if (images.remove(imageId) == null) {
            return ExpectedFactory.createError("Image " + imageId + " is not in style");
        }
        return ExpectedFactory.createNone();
    }

    // ---- helpers ----

    /** The layer's place from the bottom, or -1; for the map's feature queries too. */
    int indexOfLayer(String layerId) {
        for (int i = 0; i < layers.size(); i++) {
            if (layerId != null && layerId.equals(text(layers.get(i).get("id")))) {
                return i;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Value> asMap(Value value) {
        return (Map<String, Value>) value.getContents();
    }

    private static String text(Value value) {
        return value != null && value.getContents() != null ? value.getContents().toString() : null;
    }

    private void readStyleJson(String json) {
        Expected<String, Value> parsed = Value.fromJson(json);
        if (parsed.isError() || !(parsed.getValue().getContents() instanceof Map)) {
            // Unreadable JSON only logs and leaves the style empty, with defaultCamera unset so
            // the zero camera is used; the SDK reports a style loading error instead.
            Log.w(TAG, "Style JSON could not be read: " + parsed.getError());
            return;
        }
        Map<String, Value> style = asMap(parsed.getValue());
        Value sourceMap = style.get("sources");
        if (sourceMap != null && sourceMap.getContents() instanceof Map) {
            for (Map.Entry<String, Value> entry : asMap(sourceMap).entrySet()) {
                if (entry.getValue().getContents() instanceof Map) {
                    sources.put(entry.getKey(), new HashMap<>(asMap(entry.getValue())));
                }
            }
        }
        Value layerList = style.get("layers");
        if (layerList != null && layerList.getContents() instanceof List) {
            for (Object layer : (List<?>) layerList.getContents()) {
                if (layer instanceof Value && ((Value) layer).getContents() instanceof Map) {
                    layers.add(new HashMap<>(asMap((Value) layer)));
                }
            }
        }
        CameraOptions.Builder camera = new CameraOptions.Builder();
        Value center = style.get("center");
        if (center != null && center.getContents() instanceof List && ((List<?>) center.getContents()).size() >= 2) {
            List<?> lngLat = (List<?>) center.getContents();
            camera.center(com.mapbox.geojson.Point.fromLngLat(number(lngLat.get(0)), number(lngLat.get(1))));
        } else {
            camera.center(com.mapbox.geojson.Point.fromLngLat(0.0, 0.0));
        }
        camera.zoom(style.containsKey("zoom") ? number(style.get("zoom")) : 0.0);
        camera.bearing(style.containsKey("bearing") ? number(style.get("bearing")) : 0.0);
        camera.pitch(style.containsKey("pitch") ? number(style.get("pitch")) : 0.0);
        defaultCamera = camera.build();
    }

    private static double number(Object value) {
        Object contents = value instanceof Value ? ((Value) value).getContents() : value;
        return contents instanceof Number ? ((Number) contents).doubleValue() : 0.0;
    }
}
