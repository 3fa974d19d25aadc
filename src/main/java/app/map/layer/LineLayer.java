/*
 * Base for GeoJSON line layers. The constructor marks the layer as a hidden BASE_LAYER with an
 * empty dash list. addLineLayer registers an empty GeoJSON source and a line layer whose width,
 * colour and opacity are bound to feature properties of the same names. The static helpers build
 * features that carry those properties. Features from displayLayer go into the source registered
 * here, under this layer's sourceId.
 */
package app.map.layer;

import android.text.TextUtils;

import app.map3.MapHelpers;
import app.ui.util.AppUtils;

import com.mapbox.bindgen.Value;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import app.map4.MapStyleLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import app.style.expression.Expression;

public abstract class LineLayer extends GeoJsonLayer {
    public LineLayer(MapboxMap map, String sourceId, String layerId) {
        super(map, sourceId, layerId);
        LayerStyleProperties props = getStyleProps();
        props.name = "BASE_LAYER";
        props.visible = false;
        props.dashArray = new ArrayList<>();
    }

    public final void addLineLayer() {
        LayerStyleProperties style = getStyleProps();
        HashMap layerProps = new HashMap();
        layerProps.put("id", Value.valueOf(this.layerId));
        layerProps.put("source", Value.valueOf(this.sourceId));
        layerProps.put("type", Value.valueOf("line"));
        // These keys match the properties that createCircleFeature writes on each feature.
        layerProps.put("line-width", Expression.getProperty("line-width"));
        layerProps.put("line-color", Expression.getProperty("line-color"));
        layerProps.put("line-opacity", Expression.getProperty("line-opacity"));
        layerProps.put("minzoom", Value.valueOf(0L));
        layerProps.put("maxzoom", Value.valueOf(22L));
        // Only presence matters: any non-null lineCap or lineJoin produces "round", whatever its
        // value.
        if (style.lineCap != null) {
            layerProps.put("line-cap", Value.valueOf("round"));
        }
        if (style.lineJoin != null) {
            layerProps.put("line-join", Value.valueOf("round"));
        }
        List dashArr = style.dashArray;
        // An empty dash list, which is the constructor default, adds no line-dasharray, so lines
        // stay solid unless a subclass fills it.
        if (dashArr != null && (dashArr.isEmpty() ^ true)) {
            layerProps.put("line-dasharray", Value.valueOf(style.dashArray));
        }
        HashMap sourceProps = new HashMap();
        sourceProps.put("id", Value.valueOf(this.sourceId));
        sourceProps.put("type", Value.valueOf("geojson"));
        // The source starts as an empty FeatureCollection, and features arrive later through
        // displayLayer.
        sourceProps.put("data", Value.valueOf("{\"type\": \"FeatureCollection\", \"features\" : []}"));
        MapStyleLoader styleLoader = new MapStyleLoader(this.sourceId, layerProps, sourceProps, style.name, style.visible);
        styleLoader.applyStyle(this.map);
    }

    /**
     * AppUtils.addLineProperties attaches width, colour and opacity. A GeoJSON LineString needs at
     * least two positions, which TeamLineLayer checks before calling.
     */
    public static Feature createLineFeature(List positions, double width, String color, Float opacity) {
        LineString lineString = LineString.fromLngLats(positions);
        Feature feature = Feature.fromGeometry(lineString);
        AppUtils.addLineProperties(feature, width, color, opacity);
        return feature;
    }

    // Builds a closed line approximating a circle of the given radius (metres) around the center, one vertex every 8 degrees.
    public static Feature createCircleFeature(Point center, double radius, double width, String color, float opacity) {
        List circleVertices = MapHelpers.markerViewIds;
        // 360 / 8 gives 45 vertices, at bearings 0, 8, …, 352 degrees.
        int steps = (int) Math.floor(360.0d / 8.0d);
        // Angular distance in radians, using a mean Earth radius of 6,371 km. For example, 1000 m
        // gives about 0.000157.
        double distance = radius / 6.371E06;
        double centerLat = (Math.PI * center.latitude()) / 180.0d;
        double centerLon = (Math.PI * center.longitude()) / 180.0d;
        ArrayList circlePoints = new ArrayList();
        for (int i = 0; i < steps; i++) {
            double bearing = (((double) (i * 8)) * Math.PI) / 180.0d;
            // Spherical destination-point formula: the new latitude comes from the centre
            // latitude, angular distance and bearing. The next line derives the longitude with
            // atan2.
            double pointLat = Math.asin((Math.sin(centerLat) * Math.cos(distance)) + (Math.cos(centerLat) * Math.sin(distance) * Math.cos(bearing)));
            double pointLon = centerLon + Math.atan2(Math.sin(distance) * Math.sin(bearing) * Math.cos(centerLat), Math.cos(distance) - (Math.sin(centerLat) * Math.sin(pointLat)));
            circlePoints.add(Point.fromLngLat((180.0d * pointLon) / Math.PI, (180.0d * pointLat) / Math.PI));
        }
        // Repeats the first vertex so the ring closes, giving 46 points.
        circlePoints.add((Point) circlePoints.get(0));
        Feature feature = Feature.fromGeometry(LineString.fromLngLats(circlePoints));
        feature.addNumberProperty("line-width", Double.valueOf(width));
        // Colour is optional, and a null or empty string leaves line-color unset.
        if (!TextUtils.isEmpty(color)) {
            feature.addStringProperty("line-color", color);
        }
        // Opacity is written as a number, like width.
        feature.addNumberProperty("line-opacity", Float.valueOf(opacity));
        return feature;
    }
}
