/*
 * Wraps either a border or a game area as a recycler-view row that shows the ground's name, a
 * download or delete button and a status line for its offline map download. The wrapped object
 * stays fixed, while setDownloadStatus drives what getButton2Text and getField2Text return, so the
 * status must be set before those texts mean anything. getBounds turns the ground's extent into
 * map coordinate bounds. It reads stored bounds for a border and scans every geometry point for a
 * game area. Any other object type yields null from the id, name, point and bounds getters.
 */
package com.application.hunting.map.offline.adapters;

import gamearea.GameAreaItemFactory;

import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.common.adapters.recycler_view.TextFieldsButtonsProgressBarItem;
import com.application.hunting.dao.EHBorder;
import com.application.hunting.dao.EHGameArea;
import com.application.hunting.map.offline.enums.DownloadStatus;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CoordinateBounds;

import app.map3.MapHelpers;
import app.strings.TranslationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import m5.HuntingGroundItemFactory;

public class HuntingGroundItem extends TextFieldsButtonsProgressBarItem {
    /**
     * Shared by every instance in the process; getAndIncrement hands out 1, 2, 3 and so on, so
     * each row gets a distinct item id.
     */
    public static final AtomicLong itemIdCounter = new AtomicLong(1);

    private final TranslationManager translationHelper = TranslationManager.getInstance();

    /**
     * Labels are translated once per instance when it is built, so a language change only shows up
     * on items created afterwards.
     */
    private final String downloadString = translationHelper.translateResource(R.string.text_load);
    private final String deleteString = translationHelper.translateResource(R.string.delete);

    private final String downloadedString = translationHelper.translateResource(R.string.text_loaded);
    private final String pausedString = translationHelper.translateResource(R.string.text_paused);
    private final String limitExceededString = translationHelper.translateResource(R.string.text_limit_exceeded);
    private final String errorString = translationHelper.translateResource(R.string.error_generic_title);
    private final String downloadingString = translationHelper.translateResource(R.string.text_downloading);

    /**
     * Starts as null, which leaves both the second button text and the status line null until a
     * status is set.
     */
    private DownloadStatus downloadStatus;
    private final Object huntingGround;

    public HuntingGroundItem(Object huntingGround) {
        if (huntingGround == null) {
            throw new IllegalArgumentException("Argument 'huntingGround' cannot be null");
        }

        this.huntingGround = huntingGround;
        this.setItemId(itemIdCounter.getAndIncrement());
        // String.valueOf turns a null name, as for an unsupported object type, into the text
        // "null".
        this.setField1Text(String.valueOf(getName()));
    }

    /**
     * Converts borders into items through the shared list helper with a border factory;
     * getListFromGameAreas does the same for game areas with its own factory.
     */
    public static List<HuntingGroundItem> getListFromBorders(List<EHBorder> nativeList) {
        return Item.getListFrom(nativeList, new HuntingGroundItemFactory());
    }

    public static List<HuntingGroundItem> getListFromGameAreas(List<EHGameArea> nativeList) {
        return Item.getListFrom(nativeList, new GameAreaItemFactory());
    }

    /**
     * Returns null when the object is neither type or when the bounds list does not hold exactly
     * four values.
     */
    public CoordinateBounds getBounds() {
        List<Double> bounds = null;

        if (huntingGround instanceof  EHBorder) {
            bounds = MapHelpers.toListOfFour(((EHBorder) huntingGround).getBounds());
        }

        if (huntingGround instanceof EHGameArea) {
            // The game area's geometry is GeoJSON, parsed as a multipolygon whose polygons, rings
            // and points are flattened into one list.
            MultiPolygon geom = MultiPolygon.fromJson(((EHGameArea) huntingGround).getGeometryJsonObject());
            ArrayList<Point> coordinatesList = new ArrayList<>();

            for (int i = 0; i < geom.coordinates().size(); i++) {
                for (int j = 0; j < geom.coordinates().get(i).size(); j++) {
                    for (int k = 0; k < geom.coordinates().get(i).get(j).size(); k++) {
                        coordinatesList.add(geom.coordinates().get(i).get(j).get(k));
                    }
                }
            }

            // Holds min longitude, min latitude, max longitude and max latitude; starting at the
            // infinities lets the first point set all four. For points (10, 50) and (12, 48) as
            // (longitude, latitude) the result is [10, 48, 12, 50].
            double[] newBounds = {
                    Double.POSITIVE_INFINITY,
                    Double.POSITIVE_INFINITY,
                    Double.NEGATIVE_INFINITY,
                    Double.NEGATIVE_INFINITY
            };

            for (Point coordinate : coordinatesList) {
                if (newBounds[0] > coordinate.longitude()) {
                    newBounds[0] = coordinate.longitude();
                }

                if (newBounds[1] > coordinate.latitude()) {
                    newBounds[1] = coordinate.latitude();
                }

                if (newBounds[2] < coordinate.longitude()) {
                    newBounds[2] = coordinate.longitude();
                }

                if (newBounds[3] < coordinate.latitude()) {
                    newBounds[3] = coordinate.latitude();
                }
            }

            // Boxed into Double values so the same list helper as the border branch can take them.
            Double[] boxedBounds = new Double[4];
            for (int i = 0; i < 4; i++) {
                boxedBounds[i] = newBounds[i];
            }

            bounds = MapHelpers.toListOfFour(boxedBounds);
        }

        if (bounds != null && bounds.size() == 4) {
            // Each corner passes the second value of a pair before the first, so for the example
            // above the origin is built from 48 and 10 and the destination from 50 and 12.
            Point originPoint = MapHelpers.mercatorToPoint(bounds.get(1), bounds.get(0));
            Point destPoint = MapHelpers.mercatorToPoint(bounds.get(3), bounds.get(2));

            return new CoordinateBounds(originPoint, destPoint);
        } else {
            return null;
        }
    }

    @Override
    public String getButton1Text() {
        return null;
    }

    @Override
    public String getButton2Text() {
        // Order matters: a DOWNLOADING status also passes isButton2Delete, so the in-progress
        // check must come before the delete check.
        if (isButton2Download()) return downloadString;
        if (isButton2InProgress()) return downloadingString;
        if (isButton2Delete()) return deleteString;

        return null;
    }

    public DownloadStatus getDownloadStatus() {
        return downloadStatus;
    }

    @Override
    public String getField2Text() {
        // Only four statuses show a line; a CANCELED item at 40 percent shows the paused label
        // followed by " (40%)". BLANK, TRANSITIVE, DOWNLOADING and null give null.
        if (downloadStatus == DownloadStatus.DOWNLOADED) return downloadedString;
        else if (downloadStatus == DownloadStatus.CANCELED) return pausedString + " (" + getProgress() + "%)";
        else if (downloadStatus == DownloadStatus.LIMIT_EXCEEDED) return limitExceededString;
        else if (downloadStatus == DownloadStatus.ERROR) return errorString;

        return null;
    }

    public Object getHuntingGround() {
        return huntingGround;
    }

    public Long getId() {
        if (huntingGround instanceof  EHBorder) {
            return ((EHBorder) huntingGround).getId();
        } else if (huntingGround instanceof EHGameArea) {
            return ((EHGameArea) huntingGround).getId();
        }

        return null;
    }

    public List<Point> getLatLngList() {
        if (huntingGround instanceof EHBorder) {
            return ((EHBorder) huntingGround).getLatLngList();
        } else if (huntingGround instanceof EHGameArea) {
            return ((EHGameArea) huntingGround).getLatLngList();
        }

        return null;
    }

    public String getName() {
        if (huntingGround instanceof EHBorder) {
            return ((EHBorder) huntingGround).getName();
        } else if (huntingGround instanceof EHGameArea) {
            return ((EHGameArea) huntingGround).getName();
        }

        return null;
    }

    /**
     * True for every set status other than BLANK, including DOWNLOADING and TRANSITIVE.
     */
    public boolean isButton2Delete() {
        return downloadStatus != null && downloadStatus != DownloadStatus.BLANK;
    }

    public boolean isButton2Download() {
        return downloadStatus == DownloadStatus.BLANK;
    }

    public boolean isButton2InProgress() {
        return downloadStatus == DownloadStatus.DOWNLOADING;
    }

    public void setDownloadStatus(DownloadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    @Override
    public String toString() {
        return super.toString() + " | downloadStatus: " + downloadStatus;
    }
}
