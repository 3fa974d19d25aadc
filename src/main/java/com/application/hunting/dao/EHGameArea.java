package com.application.hunting.dao;

import app.geometry.AreaGeometry;
import com.google.gson.Gson;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Game area of a team. The server sends its shape as a GeoJSON MultiPolygon ("geometry", in
 * longitude/latitude); the database keeps that object as JSON text.
 */
public class EHGameArea {

    private Long id;
    private String name;
    private String color;
    private String geometryJsonObject;
    private Long teamId;

    /** Read from JSON, or parsed from geometryJsonObject on first use. */
    private AreaGeometry geometry;

    public EHGameArea() {
    }

    public EHGameArea(Long id) {
        this.id = id;
    }

    public EHGameArea(Long id, String name, String color, String geometryJsonObject, Long teamId) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.geometryJsonObject = geometryJsonObject;
        this.teamId = teamId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /** The geometry as JSON text, made from the geometry read from JSON when not yet stored. */
    public String getGeometryJsonObject() {
        if (geometryJsonObject == null && geometry != null) {
            geometryJsonObject = new Gson().toJson(geometry);
        }
        return geometryJsonObject;
    }

    /** Also drops the parsed geometry, so getGeometry parses the new text. */
    public void setGeometryJsonObject(String geometryJsonObject) {
        this.geometryJsonObject = geometryJsonObject;
        this.geometry = null;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    /** The geometry, parsed from the stored JSON text when it was not read from JSON. */
    public AreaGeometry getGeometry() {
        if (geometry == null && geometryJsonObject != null) {
            geometry = new Gson().fromJson(geometryJsonObject, AreaGeometry.class);
        }
        return geometry;
    }

    /** All points of all polygons and rings, for framing the area; null without geometry. */
    public List<Point> getLatLngList() {
        String json = getGeometryJsonObject();
        if (json == null) {
            return null;
        }
        List<Point> points = new ArrayList<>();
        for (List<List<Point>> polygon : MultiPolygon.fromJson(json).coordinates()) {
            for (List<Point> ring : polygon) {
                points.addAll(ring);
            }
        }
        return points;
    }

    /** Rows of this type always belong to a team, so a missing teamId is refused. */
    public void verify() {
        if (getTeamId() == null) {
            throw new IllegalArgumentException("The 'teamId' field for the EHGameArea cannot be null.");
        }
    }
}
