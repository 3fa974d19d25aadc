/*
 * Holds a region's metadata and a simulated download status, and posts every callback and observer
 * event through a main-looper handler, so they run later on the main thread and never inside the
 * calling method.
 */
package com.mapbox.maps;

import android.os.Handler;
import android.os.Looper;

import com.mapbox.bindgen.ExpectedFactory;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mapbox Maps SDK v11 (legacy) OfflineRegion (not served): a stored region with
 * its metadata. No tiles are fetched here: a started download counts the 512-pixel tiles that
 * cover the region's bounding box over its zoom range, reports them as required, then completes
 * at once (state back to INACTIVE, all counted, no bytes). Callbacks arrive on the main thread.
 */
public final class OfflineRegion {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final long identifier;
    private final OfflineRegionGeometryDefinition definition;
    private byte[] metadata = new byte[0];
    private OfflineRegionObserver observer;
    private OfflineRegionStatus status;

    OfflineRegion(long identifier, OfflineRegionGeometryDefinition definition) {
        this.identifier = identifier;
        this.definition = definition;
        this.status = new OfflineRegionStatus(OfflineRegionDownloadState.INACTIVE, 0, 0, 0, tileCount(), true);
    }

    public long getIdentifier() {
        return identifier;
    }

    public OfflineRegionGeometryDefinition getGeometryDefinition() {
        return definition;
    }

    public synchronized byte[] getMetadata() {
        return metadata.clone();
    }

    public void setMetadata(byte[] metadata, AsyncOperationResultCallback callback) {
        synchronized (this) {
            this.metadata = metadata != null ? metadata.clone() : new byte[0];
        }
        MAIN.post(() -> callback.run(ExpectedFactory.createNone()));
    }

    public synchronized void setOfflineRegionObserver(OfflineRegionObserver observer) {
        this.observer = observer;
    }

    public void getStatus(OfflineRegionStatusCallback callback) {
        OfflineRegionStatus current;
        synchronized (this) {
            current = status;
        }
        MAIN.post(() -> callback.run(ExpectedFactory.createValue(current)));
    }

    public void setOfflineRegionDownloadState(OfflineRegionDownloadState state) {
        // The required count is tiles alone and is worked out again on each call; the SDK's count
        // also takes in the style, sprite, glyph and other resources a region needs.
        long required = tileCount();
        synchronized (this) {
            if (state == OfflineRegionDownloadState.ACTIVE) {
                status = new OfflineRegionStatus(OfflineRegionDownloadState.ACTIVE, 0, 0, 0, required, true);
            } else {
                status = new OfflineRegionStatus(OfflineRegionDownloadState.INACTIVE, status.getCompletedResourceCount(),
                        0, status.getCompletedTileCount(), required, true);
            }
        }
        notifyStatus();
        if (state == OfflineRegionDownloadState.ACTIVE) {
            MAIN.post(() -> {
                synchronized (this) {
                    if (status.getDownloadState() != OfflineRegionDownloadState.ACTIVE) {
                        return;
                    }
                    status = new OfflineRegionStatus(OfflineRegionDownloadState.INACTIVE, required, 0, required, required, true);
                }
                notifyStatus();
            });
        }
    }

    /** Removes the region from the store. */
    public void purge(AsyncOperationResultCallback callback) {
        OfflineRegionManager.remove(this);
        MAIN.post(() -> callback.run(ExpectedFactory.createNone()));
    }

    /**
     * Only statusChanged is ever sent; nothing in this stub calls errorOccurred, whereas the SDK
     * reports failed downloads through it.
     */
    private void notifyStatus() {
        MAIN.post(() -> {
            OfflineRegionObserver current;
            OfflineRegionStatus now;
            synchronized (this) {
                current = observer;
                now = status;
            }
            if (current != null) {
                current.statusChanged(now);
            }
        });
    }

    /** Tiles over the bounding box, for each whole zoom from minZoom to maxZoom. */
    private long tileCount() {
        List<Point> points = new ArrayList<>();
        collect(definition.getGeometry(), points);
        if (points.isEmpty()) {
            return 0;
        }
        double west = 180, east = -180, south = 90, north = -90;
        for (Point point : points) {
            west = Math.min(west, point.longitude());
            east = Math.max(east, point.longitude());
            south = Math.min(south, point.latitude());
            north = Math.max(north, point.latitude());
        }
        long count = 0;
        for (int z = (int) Math.floor(definition.getMinZoom()); z <= (int) Math.floor(definition.getMaxZoom()); z++) {
            long tiles = 1L << z;
            long x0 = tile((west + 180) / 360, tiles);
            long x1 = tile((east + 180) / 360, tiles);
            long y0 = tile(mercatorY(north), tiles);
            long y1 = tile(mercatorY(south), tiles);
            count += (x1 - x0 + 1) * (y1 - y0 + 1);
        }
        return count;
    }

    private static long tile(double unit, long tiles) {
        return Math.max(0, Math.min(tiles - 1, (long) Math.floor(unit * tiles)));
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static void collect(Geometry geometry, List<Point> out) {
        if (geometry instanceof Point) {
            out.add((Point) geometry);
        } else if (geometry instanceof LineString) {
            out.addAll(((LineString) geometry).coordinates());
        } else if (geometry instanceof Polygon) {
            for (List<Point> ring : ((Polygon) geometry).coordinates()) {
                out.addAll(ring);
            }
        } else if (geometry instanceof MultiPolygon) {
            for (List<List<Point>> polygon : ((MultiPolygon) geometry).coordinates()) {
                for (List<Point> ring : polygon) {
                    out.addAll(ring);
                }
            }
        }
    }
}
