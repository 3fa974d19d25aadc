package com.mapbox.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin;
import com.mapbox.maps.plugin.compass.CompassPlugin;
import com.mapbox.maps.plugin.gestures.GesturesPlugin;
import com.mapbox.maps.plugin.gestures.OnMapClickListener;
import com.mapbox.maps.plugin.gestures.OnMoveListener;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin;
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin;
import com.mapbox.maps.viewannotation.ViewAnnotationManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Mapbox Maps SDK v11 MapView (not served): a plain FrameLayout that owns a
 * {@link MapboxMap}, the plugins by their ids and the view annotations. Nothing is rendered; a
 * one-finger drag pans the camera while the gestures plugin allows scrolling, and a tap goes to its
 * map click listeners.
 */
public class MapView extends FrameLayout {
    private final MapboxMap mapboxMap = new MapboxMap(this);
    private final Map<String, Object> plugins = new HashMap<>();
    private final ViewAnnotationManager viewAnnotationManager;
    private final MoveGestureDetector moveDetector = new MoveGestureDetector();
    private float lastX;
    private float lastY;
    private boolean moving;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewAnnotationManager = new ViewAnnotationManager(this);
        mapboxMap.addCameraListener(viewAnnotationManager::placeAll);
        plugins.put("MAPBOX_CAMERA_PLUGIN_ID", new CameraAnimationsPlugin(mapboxMap));
        plugins.put("MAPBOX_COMPASS_PLUGIN_ID", new CompassPlugin());
        plugins.put("MAPBOX_GESTURES_PLUGIN_ID", new GesturesPlugin());
        plugins.put("MAPBOX_SCALEBAR_PLUGIN_ID", new ScaleBarPlugin());
        plugins.put("MAPBOX_LOCATION_COMPONENT_PLUGIN_ID", new LocationComponentPlugin());
        setWillNotDraw(false);
    }

    public MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    /** The plugin registered under the id, or null. */
    @SuppressWarnings("unchecked")
    public <T> T getPlugin(String id) {
        return (T) plugins.get(id);
    }

    public ViewAnnotationManager getViewAnnotationManager() {
        return viewAnnotationManager;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewAnnotationManager.placeAll();
    }

    /**
     * Unlike the SDK's MapView, whose gestures also zoom by pinch and double tap, rotate, tilt and
     * fling, this stub turns only a one-finger drag into a pan and a lifted touch into a map
     * click; further pointers are ignored.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        GesturesPlugin gestures = getPlugin("MAPBOX_GESTURES_PLUGIN_ID");
        if (gestures == null || !gestures.getScrollEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                moving = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                moveDetector.update(event.getX(), event.getY(), -dx, -dy);
                if (!moving) {
                    moving = true;
                    for (OnMoveListener listener : gestures.getMoveListeners()) {
                        listener.onMoveBegin(moveDetector);
                    }
                }
                boolean consumed = false;
                for (OnMoveListener listener : gestures.getMoveListeners()) {
                    consumed |= listener.onMove(moveDetector);
                }
                if (!consumed) {
                    // The point under the previous touch follows the finger.
                    ScreenCoordinate centre = mapboxMap.pixelForCoordinate(mapboxMap.getCameraState().getCenter());
                    Point target = mapboxMap.coordinateForPixel(new ScreenCoordinate(centre.getX() - dx, centre.getY() - dy));
                    mapboxMap.setCamera(new CameraOptions.Builder().center(target).build());
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moving) {
                    moving = false;
                    for (OnMoveListener listener : gestures.getMoveListeners()) {
                        listener.onMoveEnd(moveDetector);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    Point point = mapboxMap.coordinateForPixel(new ScreenCoordinate(event.getX(), event.getY()));
                    for (OnMapClickListener listener : gestures.getMapClickListeners()) {
                        if (listener.onMapClick(point)) {
                            break;
                        }
                    }
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
