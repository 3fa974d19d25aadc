/*
 * Stateless map utilities over the Mapbox SDK: camera moves and zoom steps, conversion between Web
 * Mercator meters and longitude/latitude, zoom-interpolated style expressions built from ordered
 * maps, Points from raw coordinate arrays, icon and symbol-layer names, and layer visibility.
 * loadStyleWithLayers starts a chain. It hands a StyleLayerCallback to the map, and once the style
 * loads that callback passes a LayerVisibilityUpdater back to the map. The updater then calls
 * setLayerVisibility for each layer.
 */
package app.map3;

import android.location.Location;

import com.application.hunting.R;
import com.application.hunting.dao.EHStand;
import com.application.hunting.map.ColorEnum;
import com.application.hunting.network.model.map.MapSettings;
import com.application.hunting.network.model.map.MapStyleLoader;
import com.google.gson.JsonArray;
import com.mapbox.bindgen.Value;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.CameraState;
import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.mapbox.maps.StyleObjectInfo;
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin;
import com.mapbox.maps.plugin.animation.MapAnimationOptions;

import app.style.expression.Expression;
import app.style.expression.ExpressionBuilder;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Locale;

public abstract class MapHelpers {
    public static final List markerViewIds;

    static {
        // Five view resource ids are copied into a read-only list, so the loop bound 5 must match
        // this array's length.
        Object[] viewIds = {R.id.info_image_view, R.id.icon_image_view, R.id.callUserImageButton,
                R.id.syledorUserImageButton, R.id.deleteMessageButton};
        ArrayList list = new ArrayList<>(5);
        for (int i = 0; i < 5; i++) {
            Object viewId = viewIds[i];
            Objects.requireNonNull(viewId);
            list.add(viewId);
        }
        markerViewIds = Collections.unmodifiableList(list);
    }

    /**
     * A null map or point does nothing. Bearing and pitch are copied from the current camera, so
     * only center and zoom change. Without the camera plugin nothing happens, even when animate is
     * false.
     */
    public static void animateCameraTo(MapView mapView, Point point, double zoom, boolean animate, int durationMs) {
        if (mapView == null || point == null) {
            return;
        }
        CameraState cameraState = mapView.getMapboxMap().getCameraState();
        CameraOptions cameraOptions = new CameraOptions.Builder().center(point).zoom(zoom).bearing(cameraState.getBearing())
                .pitch(cameraState.getPitch()).build();
        CameraAnimationsPlugin cameraPlugin = mapView.getPlugin("MAPBOX_CAMERA_PLUGIN_ID");
        if (cameraPlugin != null) {
            if (!animate) {
                mapView.getMapboxMap().setCamera(cameraOptions);
                return;
            }
            // Non-positive durations fall back to 300 ms: 0 gives 300, while 450 stays 450.
            Long duration = (long) (durationMs <= 0 ? 300 : durationMs);
            cameraPlugin.flyTo(cameraOptions, new MapAnimationOptions.Builder().duration(duration).build(), null);
        }
    }

    public static void zoomBy(MapView mapView, double delta) {
        CameraAnimationsPlugin cameraPlugin = mapView.getPlugin("MAPBOX_CAMERA_PLUGIN_ID");
        if (cameraPlugin == null) {
            return;
        }
        // Example: zoom 21.5 plus delta 1 gives 22.5, stored as 22; zoom 0.4 minus 1 becomes 0.
        double zoom = mapView.getMapboxMap().getCameraState().getZoom() + delta;
        // Clamp to the 0..22 zoom range
        if (zoom < 0.0d) {
            zoom = 0.0d;
        } else if (zoom > 22.0d) {
            zoom = 22.0d;
        }
        CameraOptions cameraOptions = new CameraOptions.Builder().zoom(zoom).build();
        Long duration = 300L;
        cameraPlugin.easeTo(cameraOptions, new MapAnimationOptions.Builder().duration(duration).build(), null);
    }

    /**
     * Returns null only when both values are null. Otherwise a missing side becomes 0, so (2.5,
     * null) gives [2.5, 0.0].
     */
    public static JsonArray buildJsonPair(Float first, Float second) {
        JsonArray jsonArray = null;
        if (first != null || second != null) {
            jsonArray = new JsonArray();
            jsonArray.add(Float.valueOf(first != null ? first.floatValue() : 0.0f));
            jsonArray.add(Float.valueOf(second != null ? second.floatValue() : 0.0f));
        }
        return jsonArray;
    }

    /**
     * Keys must be Double. Stops are written in the map's iteration order, and Mapbox interpolate
     * needs ascending inputs, so pass a map ordered by zoom. Example: {10.0=1.0, 15.0=2.0} yields
     * ["interpolate",["exponential",1.0],["zoom"], 10.0, 1.0, 15.0, 2.0].
     */
    public static Expression buildZoomInterpolation(Map map) {
        StringBuilder b = new StringBuilder("[\"interpolate\",[\"exponential\",1.0],[\"zoom\"]");
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            b.append(", " + ((Double) entry.getKey()).toString() + ", " + entry.getValue().toString());
        }
        b.append("]");
        try {
            return Expression.Companion.parse(b.toString());
        } catch (Exception unused) {
            // If parsing throws, an interpolate expression with the same exponential base and zoom
            // input but no stops is built instead.
            Expression[] expressionArr = new Expression[2];
            ExpressionBuilder exponentialBuilder = new ExpressionBuilder("exponential");
            exponentialBuilder.addArgument(new Expression(1.0));
            expressionArr[0] = exponentialBuilder.build();
            expressionArr[1] = new ExpressionBuilder("zoom").build();
            ExpressionBuilder interpolateBuilder = new ExpressionBuilder("interpolate");
            for (int i = 0; i < 2; i++) {
                interpolateBuilder.addArgument(expressionArr[i]);
            }
            return interpolateBuilder.build();
        }
    }

    /**
     * Keeps each key and the map's order and multiplies each Float value, so {12.0=2.0} with
     * factor 1.5 gives {12.0=3.0}. A non-Float value throws ClassCastException.
     */
    public static LinkedHashMap scaleValues(Map map, float factor) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put((Double) entry.getKey(), Float.valueOf(((Float) entry.getValue()).floatValue() * factor));
        }
        return linkedHashMap;
    }

    /**
     * Copies the first four elements. A shorter array throws ArrayIndexOutOfBoundsException, and
     * later elements are ignored.
     */
    public static ArrayList toListOfFour(Double[] values) {
        ArrayList list = new ArrayList<>();
        list.add(values[0]);
        list.add(values[1]);
        list.add(values[2]);
        list.add(values[3]);
        return list;
    }

    /**
     * Takes y before x and inverts spherical Web Mercator, where 2.0037508342789244E7 meters maps
     * to 180 degrees. An x of that value gives longitude 180, and y 0 gives latitude 0.
     */
    public static Point mercatorToPoint(double y, double x) {
        return Point.fromLngLat(x / 2.0037508342789244E7d * 180.0d,
                (Math.atan(Math.exp(y / 2.0037508342789244E7d * 180.0d * 3.141592653589793d / 180.0d)) * 2.0d
                        - 1.5707963267948966d) * 57.29577951308232d);
    }

    /**
     * Forward projection matching mercatorToPoint: latitude 0 gives log(tan(π/4)) = 0, so y is 0.
     */
    public static double latToMercatorY(double latitude) {
        return Math.log(Math.tan(latitude * 0.017453292519943295d / 2.0d + 0.7853981633974483d)) * 57.29577951308232d / 180.0d
                * 2.0037508342789244E7d;
    }

    /**
     * Returns an empty list when the map or its style is null; otherwise the ids come in the
     * style's layer order.
     */
    public static ArrayList getStyleLayerIds(MapboxMap mapboxMap) {
        ArrayList arrayList = new ArrayList();
        if (mapboxMap != null && mapboxMap.getStyle() != null) {
            Iterator it = mapboxMap.getStyle().getStyleLayers().iterator();
            while (it.hasNext()) {
                arrayList.add(((StyleObjectInfo) it.next()).getId());
            }
        }
        return arrayList;
    }

    public static Location createLocation(double latitude, double longitude) {
        // The provider name is empty, and only latitude and longitude are set.
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /**
     * Keeps the polygon, ring and point nesting. Each coordinate goes through toPoint, so one with
     * fewer than two values becomes a null entry.
     */
    public static ArrayList toMultiPolygonPoints(double[][][][] coordinates) {
        ArrayList arrayList = new ArrayList(coordinates.length);
        for (int i = 0; i < coordinates.length; i++) {
            ArrayList arrayList2 = new ArrayList(coordinates[i].length);
            for (int i2 = 0; i2 < coordinates[i].length; i2++) {
                ArrayList arrayList3 = new ArrayList(coordinates[i][i2].length);
                for (int i3 = 0; i3 < coordinates[i][i2].length; i3++) {
                    arrayList3.add(toPoint(coordinates[i][i2][i3]));
                }
                arrayList2.add(arrayList3);
            }
            arrayList.add(arrayList2);
        }
        return arrayList;
    }

    /**
     * Reads [lng, lat] or [lng, lat, altitude]. Values past the third are ignored, and shorter
     * arrays return null.
     */
    public static Point toPoint(double[] coordinate) {
        if (coordinate.length == 2) {
            return Point.fromLngLat(coordinate[0], coordinate[1]);
        }
        if (coordinate.length > 2) {
            return Point.fromLngLat(coordinate[0], coordinate[1], coordinate[2]);
        }
        return null;
    }

    /**
     * The prefix is tower_ when the type equals TOWER ignoring case, else stand_. A color rejected
     * by isStandColor falls back to MapConstants.standColorName, and the whole name is lowercased
     * with the default locale.
     */
    public static String buildStandIconName(EHStand stand) {
        ColorEnum color = ColorEnum.fromColorName(stand.getColor());
        return new StringBuilder().append(stand.getType().equalsIgnoreCase("TOWER") ? "tower_" : "stand_").append(ColorEnum.isStandColor(color) ? color.getColorName() : MapConstants.standColorName).toString().toLowerCase();
    }

    /**
     * Hyphens and spaces become underscores before lowercasing, so "Red-Deer Area" gives
     * "symbol_red_deer_area". Null input returns null.
     */
    public static String toSymbolLayerId(String name) {
        if (name != null) {
            return "symbol_" + name.replace("-", "_").replace(" ", "_").toLowerCase(Locale.ROOT);
        }
        return null;
    }

    /**
     * Sets the layout property to visible or none; a null style or id is ignored.
     */
    public static void setLayerVisibility(Style style, String layerId, boolean visible) {
        if (style == null || layerId == null) {
            return;
        }
        style.setStyleLayerProperty(layerId, "visibility", Value.valueOf(visible ? "visible" : "none"));
    }

    public static void loadStyleWithLayers(MapboxMap mapboxMap, ArrayList arrayList) {
        new MapStyleLoader();
        MapSettings settings = MapStyleLoader.loadMapSettings();
        // The callback applies layer visibility only if the loaded style's URI equals this string.
        String mapboxStyleUrl = settings != null ? settings.getMapboxStyleUrl() : "";
        StyleLayerCallback styleLayerCallback = new StyleLayerCallback(mapboxStyleUrl, mapboxMap, arrayList);
        // The callback runs once the map's style has loaded.
        mapboxMap.getStyle(styleLayerCallback);
    }
}
