package com.mapbox.maps;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.mapbox.bindgen.ExpectedFactory;
import com.mapbox.common.Cancelable;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Mapbox Maps SDK v11 MapboxMap (not served): keeps the camera and the style of
 * one map view, finds the point features drawn near a pixel and answers projection questions with
 * Web Mercator math (512-pixel tiles, bearing taken into account, pitch ignored). Style loads and
 * camera changes end, on the main thread, in a map-idle event; nothing is rendered.
 */
public final class MapboxMap {
    private static final double TILE_SIZE = 512.0;
    private static final double MAX_LATITUDE = 85.051128779806604;
    private static final double MIN_ZOOM = 0.0;
    private static final double MAX_ZOOM = 22.0;
    /** How far from a point feature a tap still hits it. */
    private static final double TAP_RADIUS_DP = 20.0;

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Style.OnStyleLoaded> styleWaiters = new ArrayList<>();
    private final List<MapIdleCallback> idleCallbacks = new CopyOnWriteArrayList<>();
    private final List<Runnable> cameraListeners = new CopyOnWriteArrayList<>();
    private Style style;
    private boolean styleLoaded;
    private boolean idlePending;
    private CameraState cameraState = new CameraState(Point.fromLngLat(0.0, 0.0), new EdgeInsets(0, 0, 0, 0), 0.0, 0.0, 0.0);

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    // ---- style ----

    /** The loaded style, or null while none has finished loading. */
    public Style getStyle() {
        return styleLoaded ? style : null;
    }

    /** Runs the callback now when a style is loaded, else once the next style has loaded. */
    public void getStyle(Style.OnStyleLoaded onStyleLoaded) {
        if (styleLoaded) {
            onStyleLoaded.onStyleLoaded(style);
        } else {
            styleWaiters.add(onStyleLoaded);
        }
    }

    /**
     * Replaces the style with the one at the URI (or given as JSON text). The new style finishes
     * loading on the main thread; a load replaced by a later one never finishes.
     */
    public void loadStyle(String styleUri, Style.OnStyleLoaded onStyleLoaded) {
        final Style next = new Style(styleUri);
        style = next;
        styleLoaded = false;
        mainHandler.post(() -> {
            if (style != next) {
                return;
            }
            styleLoaded = true;
            CameraOptions camera = next.getDefaultCamera();
            if (cameraState.getZoom() == 0.0 && cameraState.getCenter().longitude() == 0.0
                    && cameraState.getCenter().latitude() == 0.0) {
                setCamera(camera);
            }
            if (onStyleLoaded != null) {
                onStyleLoaded.onStyleLoaded(next);
            }
            List<Style.OnStyleLoaded> waiting = new ArrayList<>(styleWaiters);
            styleWaiters.clear();
            for (Style.OnStyleLoaded waiter : waiting) {
                waiter.onStyleLoaded(next);
            }
            scheduleIdle();
        });
    }

    public void loadStyle(String styleUri) {
        loadStyle(styleUri, null);
    }

    /** The camera the current style names (center, zoom, bearing, pitch). */
    public CameraOptions getStyleDefaultCamera() {
        Style current = style;
        return current != null ? current.getDefaultCamera() : new Style(null).getDefaultCamera();
    }

    /**
     * Clears the map's cache of downloaded data. Nothing is cached here, so the result is success;
     * it arrives on the main thread.
     */
    public static void clearData(AsyncOperationResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.run(ExpectedFactory.createNone()));
    }

    // ---- camera ----

    public CameraState getCameraState() {
        return cameraState;
    }

    /** Moves the camera at once; parts left null keep their value. Zoom stays within 0..22. */
    public void setCamera(CameraOptions options) {
        CameraState current = cameraState;
        Point center = options.getCenter() != null ? clampCenter(options.getCenter()) : current.getCenter();
        double zoom = options.getZoom() != null ? Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, options.getZoom())) : current.getZoom();
        double bearing = options.getBearing() != null ? normalizeBearing(options.getBearing()) : current.getBearing();
        double pitch = options.getPitch() != null ? Math.max(0.0, Math.min(85.0, options.getPitch())) : current.getPitch();
        EdgeInsets padding = options.getPadding() != null ? options.getPadding() : current.getPadding();
        cameraState = new CameraState(center, padding, zoom, bearing, pitch);
        for (Runnable listener : cameraListeners) {
            listener.run();
        }
        scheduleIdle();
    }

    /** The camera that shows all the coordinates inside the padding, zoomed in no further than maxZoom. */
    public CameraOptions cameraForCoordinates(List<Point> coordinates, CameraOptions camera, EdgeInsets coordinatesPadding,
                                              Double maxZoom, ScreenCoordinate offset) {
        CameraOptions base = camera != null ? camera : new CameraOptions.Builder().build();
        if (coordinates == null || coordinates.isEmpty()) {
            return base;
        }
        double bearing = base.getBearing() != null ? base.getBearing() : cameraState.getBearing();
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        double radians = Math.toRadians(bearing);
        for (Point point : coordinates) {
            // Unit world coordinates, turned by the bearing so the box is measured on screen.
            double x = worldX(point.longitude(), 1.0);
            double y = worldY(point.latitude(), 1.0);
            double rx = x * Math.cos(radians) + y * Math.sin(radians);
            double ry = -x * Math.sin(radians) + y * Math.cos(radians);
            minX = Math.min(minX, rx);
            maxX = Math.max(maxX, rx);
            minY = Math.min(minY, ry);
            maxY = Math.max(maxY, ry);
        }
        EdgeInsets padding = coordinatesPadding != null ? coordinatesPadding : new EdgeInsets(0, 0, 0, 0);
        double width = Math.max(1.0, logicalWidth() - (padding.getLeft() + padding.getRight()) / density());
        double height = Math.max(1.0, logicalHeight() - (padding.getTop() + padding.getBottom()) / density());
        double spanX = Math.max(maxX - minX, 1e-12);
        double spanY = Math.max(maxY - minY, 1e-12);
        double zoom = Math.min(log2(width / (spanX * TILE_SIZE)), log2(height / (spanY * TILE_SIZE)));
        double upper = maxZoom != null ? Math.min(maxZoom, MAX_ZOOM) : MAX_ZOOM;
        zoom = Math.max(MIN_ZOOM, Math.min(upper, zoom));
        // Centre of the box, turned back, then moved by the padding imbalance and the offset.
        double cx = (minX + maxX) / 2.0;
        double cy = (minY + maxY) / 2.0;
        double scale = TILE_SIZE * Math.pow(2.0, zoom);
        double shiftX = ((padding.getRight() - padding.getLeft()) / 2.0 / density()) / scale;
        double shiftY = ((padding.getBottom() - padding.getTop()) / 2.0 / density()) / scale;
        if (offset != null) {
            shiftX -= offset.getX() / density() / scale;
            shiftY -= offset.getY() / density() / scale;
        }
        cx += shiftX;
        cy += shiftY;
        double x = cx * Math.cos(radians) - cy * Math.sin(radians);
        double y = cx * Math.sin(radians) + cy * Math.cos(radians);
        Point center = Point.fromLngLat(longitudeOf(x, 1.0), latitudeOf(y, 1.0));
        return base.toBuilder().center(center).zoom(zoom).bearing(bearing).build();
    }

    /** The box of coordinates the view shows with the given camera. */
    public CoordinateBounds coordinateBoundsForCamera(CameraOptions camera) {
        CameraState state = stateFor(camera);
        double w = logicalWidth() * density();
        double h = logicalHeight() * density();
        double west = Double.MAX_VALUE, east = -Double.MAX_VALUE, south = Double.MAX_VALUE, north = -Double.MAX_VALUE;
        for (double[] corner : new double[][]{{0, 0}, {w, 0}, {w, h}, {0, h}}) {
            Point point = coordinateForPixel(state, new ScreenCoordinate(corner[0], corner[1]));
            west = Math.min(west, point.longitude());
            east = Math.max(east, point.longitude());
            south = Math.min(south, point.latitude());
            north = Math.max(north, point.latitude());
        }
        return new CoordinateBounds(Point.fromLngLat(west, south), Point.fromLngLat(east, north));
    }

    /** Where the coordinate is on the view now, in pixels from its top-left corner. */
    public ScreenCoordinate pixelForCoordinate(Point coordinate) {
        CameraState state = cameraState;
        double scale = TILE_SIZE * Math.pow(2.0, state.getZoom());
        double dx = worldX(coordinate.longitude(), scale) - worldX(state.getCenter().longitude(), scale);
        double dy = worldY(coordinate.latitude(), scale) - worldY(state.getCenter().latitude(), scale);
        double radians = Math.toRadians(state.getBearing());
        double sx = dx * Math.cos(radians) + dy * Math.sin(radians);
        double sy = -dx * Math.sin(radians) + dy * Math.cos(radians);
        return new ScreenCoordinate((logicalWidth() / 2.0 + sx) * density(), (logicalHeight() / 2.0 + sy) * density());
    }

    /** The coordinate under a view pixel now. */
    public Point coordinateForPixel(ScreenCoordinate pixel) {
        return coordinateForPixel(cameraState, pixel);
    }

    /**
     * The features of the options' layers whose GeoJSON points are drawn within TAP_RADIUS_DP of
     * the geometry's pixel, top layer first; hidden layers and other geometries are not hit. The
     * callback runs at once.
     */
    public Cancelable queryRenderedFeatures(RenderedQueryGeometry geometry, RenderedQueryOptions options,
                                            QueryRenderedFeaturesCallback callback) {
        List<QueriedRenderedFeature> found = new ArrayList<>();
        Style style = getStyle();
        ScreenCoordinate pixel = geometry.getScreenCoordinate();
        List<String> layerIds = style == null ? new ArrayList<>() : new ArrayList<>(options.getLayerIds());
        layerIds.sort(Comparator.comparingInt(layerId -> -style.indexOfLayer(layerId)));
        for (String layerId : layerIds) {
            if (!style.styleLayerExists(layerId)
                    || "none".equals(style.getStyleLayerProperty(layerId, "visibility").getValue().getContents())) {
                continue;
            }
            Object sourceId = style.getStyleLayerProperty(layerId, "source").getValue().getContents();
            Object data = sourceId == null ? null : style.getStyleSourceProperty(sourceId.toString(), "data").getValue().getContents();
            if (!(data instanceof String) || !((String) data).contains("FeatureCollection")) {
                continue;
            }
            for (Feature feature : FeatureCollection.fromJson((String) data).features()) {
                if (feature.geometry() instanceof Point) {
                    ScreenCoordinate at = pixelForCoordinate((Point) feature.geometry());
                    if (Math.hypot(at.getX() - pixel.getX(), at.getY() - pixel.getY()) <= TAP_RADIUS_DP * density()) {
                        found.add(new QueriedRenderedFeature(new QueriedFeature(feature, sourceId.toString()),
                                Collections.singletonList(layerId)));
                    }
                }
            }
        }
        callback.run(ExpectedFactory.createValue(found));
        return () -> { };
    }

    // ---- events ----

    /** The callback runs on every map-idle event until the returned handle is cancelled. */
    public Cancelable subscribeMapIdle(MapIdleCallback callback) {
        idleCallbacks.add(callback);
        return () -> idleCallbacks.remove(callback);
    }

    /** For the view's own parts (view annotations): told of each camera change. */
    void addCameraListener(Runnable listener) {
        cameraListeners.add(listener);
    }

    private void scheduleIdle() {
        if (idlePending) {
            return;
        }
        idlePending = true;
        mainHandler.post(() -> {
            idlePending = false;
            MapIdle idle = new MapIdle(SystemClock.uptimeMillis());
            for (MapIdleCallback callback : idleCallbacks) {
                callback.run(idle);
            }
        });
    }

    // ---- projection helpers ----

    private CameraState stateFor(CameraOptions camera) {
        CameraState current = cameraState;
        if (camera == null) {
            return current;
        }
        return new CameraState(camera.getCenter() != null ? camera.getCenter() : current.getCenter(), current.getPadding(),
                camera.getZoom() != null ? camera.getZoom() : current.getZoom(),
                camera.getBearing() != null ? camera.getBearing() : current.getBearing(),
                camera.getPitch() != null ? camera.getPitch() : current.getPitch());
    }

    private Point coordinateForPixel(CameraState state, ScreenCoordinate pixel) {
        double scale = TILE_SIZE * Math.pow(2.0, state.getZoom());
        double sx = pixel.getX() / density() - logicalWidth() / 2.0;
        double sy = pixel.getY() / density() - logicalHeight() / 2.0;
        double radians = Math.toRadians(state.getBearing());
        double dx = sx * Math.cos(radians) - sy * Math.sin(radians);
        double dy = sx * Math.sin(radians) + sy * Math.cos(radians);
        double x = worldX(state.getCenter().longitude(), scale) + dx;
        double y = worldY(state.getCenter().latitude(), scale) + dy;
        return Point.fromLngLat(longitudeOf(x, scale), latitudeOf(y, scale));
    }

    private double density() {
        float density = mapView != null ? mapView.getResources().getDisplayMetrics().density : 1f;
        return density > 0 ? density : 1.0;
    }

    /** The view's size in density-independent pixels; 512 before it is laid out. */
    private double logicalWidth() {
        int width = mapView != null ? mapView.getWidth() : 0;
        return width > 0 ? width / density() : TILE_SIZE;
    }

    private double logicalHeight() {
        int height = mapView != null ? mapView.getHeight() : 0;
        return height > 0 ? height / density() : TILE_SIZE;
    }

    private static double worldX(double longitude, double scale) {
        return (longitude + 180.0) / 360.0 * scale;
    }

    private static double worldY(double latitude, double scale) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
    }

    private static double longitudeOf(double x, double scale) {
        double longitude = x / scale * 360.0 - 180.0;
        return Math.max(-180.0, Math.min(180.0, longitude));
    }

    private static double latitudeOf(double y, double scale) {
        double n = Math.PI * (1 - 2 * y / scale);
        return Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, Math.toDegrees(Math.atan(Math.sinh(n)))));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }

    private static double normalizeBearing(double bearing) {
        double value = bearing % 360.0;
        return value < 0 ? value + 360.0 : value;
    }

    private static Point clampCenter(Point point) {
        double latitude = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, point.latitude()));
        return Point.fromLngLat(point.longitude(), latitude);
    }
}
