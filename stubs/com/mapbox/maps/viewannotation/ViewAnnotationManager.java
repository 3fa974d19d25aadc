/*
 * Places each view itself, by setting its translation from pixelForCoordinate, and only when add,
 * update or placeAll is called; the SDK places annotations from the map renderer as the camera
 * moves.
 */
package com.mapbox.maps.viewannotation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;
import com.mapbox.maps.ScreenCoordinate;
import com.mapbox.maps.ViewAnnotationAnchor;
import com.mapbox.maps.ViewAnnotationAnchorConfig;
import com.mapbox.maps.ViewAnnotationOptions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Mapbox Maps SDK v11 ViewAnnotationManager (not served): adds annotation views
 * to the map view and keeps each one placed on its point (first anchor and offsets) as the camera
 * moves.
 */
public final class ViewAnnotationManager {
    private final MapView mapView;
    private final Map<View, ViewAnnotationOptions> annotations = new LinkedHashMap<>();

    public ViewAnnotationManager(MapView mapView) {
        this.mapView = mapView;
    }

    /** The annotation views with their options. */
    public Map<View, ViewAnnotationOptions> getAnnotations() {
        return Collections.unmodifiableMap(annotations);
    }

    public void addViewAnnotation(View view, ViewAnnotationOptions options) {
        if (view.getParent() != mapView) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mapView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        annotations.put(view, options);
        place(view, options);
    }

    /** False when the view is not an annotation of this map. */
    public boolean updateViewAnnotation(View view, ViewAnnotationOptions options) {
        if (!annotations.containsKey(view)) {
            return false;
        }
        annotations.put(view, options);
        place(view, options);
        return true;
    }

    public void removeAllViewAnnotations() {
        for (View view : annotations.keySet()) {
            mapView.removeView(view);
        }
        annotations.clear();
    }

    /** Places every annotation again; the map view calls this on camera and size changes. */
    public void placeAll() {
        for (Map.Entry<View, ViewAnnotationOptions> entry : annotations.entrySet()) {
            place(entry.getKey(), entry.getValue());
        }
    }

    private void place(View view, ViewAnnotationOptions options) {
        Boolean visible = options.getVisible();
        view.setVisibility(visible == null || visible ? View.VISIBLE : View.GONE);
        Geometry geometry = options.getGeometry();
        // Only Point geometries are placed here, while the SDK can also attach a view to a line.
        if (!(geometry instanceof Point)) {
            return;
        }
        if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
        }
        float width = view.getMeasuredWidth();
        float height = view.getMeasuredHeight();
        // Only the first variable anchor is used; the SDK can choose another anchor from the list
        // so that the view fits on the map.
        ViewAnnotationAnchorConfig config = options.getVariableAnchors() != null && !options.getVariableAnchors().isEmpty()
                ? options.getVariableAnchors().get(0) : null;
        ViewAnnotationAnchor anchor = config != null ? config.getAnchor() : ViewAnnotationAnchor.CENTER;
        ScreenCoordinate pixel = mapView.getMapboxMap().pixelForCoordinate((Point) geometry);
        float left = (float) pixel.getX() - width / 2f;
        float top = (float) pixel.getY() - height / 2f;
        switch (anchor) {
            case TOP: case TOP_LEFT: case TOP_RIGHT:
                top = (float) pixel.getY();
                break;
            case BOTTOM: case BOTTOM_LEFT: case BOTTOM_RIGHT:
                top = (float) pixel.getY() - height;
                break;
            default:
                break;
        }
        switch (anchor) {
            case LEFT: case TOP_LEFT: case BOTTOM_LEFT:
                left = (float) pixel.getX();
                break;
            case RIGHT: case TOP_RIGHT: case BOTTOM_RIGHT:
                left = (float) pixel.getX() - width;
                break;
            default:
                break;
        }
        if (config != null) {
            left += (float) config.getOffsetX();
            top -= (float) config.getOffsetY();
        }
        view.setTranslationX(left);
        view.setTranslationY(top);
    }
}
