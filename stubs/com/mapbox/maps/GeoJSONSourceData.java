package com.mapbox.maps;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;

import java.util.List;

/**
 * Stand-in for the Mapbox Maps SDK v11 GeoJSONSourceData (not served): new data for a GeoJSON
 * source, given as features, one feature, a geometry or GeoJSON text. getString() gives the data as
 * GeoJSON text whatever form it was given in.
 */
public final class GeoJSONSourceData {
    private final String json;

    public GeoJSONSourceData(List<Feature> features) {
        this.json = FeatureCollection.fromFeatures(features).toJson();
    }

    public GeoJSONSourceData(Feature feature) {
        this.json = feature.toJson();
    }

    public GeoJSONSourceData(Geometry geometry) {
        this.json = geometry.toJson();
    }

    public GeoJSONSourceData(String json) {
        this.json = json;
    }

    public static GeoJSONSourceData valueOf(List<Feature> features) {
        return new GeoJSONSourceData(features);
    }

    public static GeoJSONSourceData valueOf(Feature feature) {
        return new GeoJSONSourceData(feature);
    }

    public static GeoJSONSourceData valueOf(Geometry geometry) {
        return new GeoJSONSourceData(geometry);
    }

    public static GeoJSONSourceData valueOf(String json) {
        return new GeoJSONSourceData(json);
    }

    public String getString() {
        return json;
    }
}
