/*
 * Every camera change is a straight per-frame blend of center, zoom, bearing and pitch from the
 * camera state read when the animation starts.
 */
package com.mapbox.maps.plugin.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.mapbox.common.Cancelable;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.CameraState;
import com.mapbox.maps.MapboxMap;

/**
 * Stand-in for the Mapbox Maps SDK v11 camera animations plugin (not served): moves the map's
 * camera to the wanted one with a plain value animation over the given duration (300 ms when none
 * is given, at once for 0). A new animation cancels the running one.
 */
public final class CameraAnimationsPlugin {
    private static final long DEFAULT_DURATION = 300L;

    private final MapboxMap map;
    private ValueAnimator running;

    public CameraAnimationsPlugin(MapboxMap map) {
        this.map = map;
    }

    /** Flies the camera to the target; here the same path as easeTo. */
    public Cancelable flyTo(CameraOptions camera, MapAnimationOptions options, Animator.AnimatorListener listener) {
        // The SDK's flyTo zooms out and back in along a flight path; this stub takes the same
        // straight blend as easeTo.
        return animate(camera, options, listener);
    }

    public Cancelable easeTo(CameraOptions camera, MapAnimationOptions options, Animator.AnimatorListener listener) {
        return animate(camera, options, listener);
    }

    private Cancelable animate(CameraOptions target, MapAnimationOptions options, Animator.AnimatorListener listener) {
        if (running != null) {
            running.cancel();
            running = null;
        }
        long duration = options != null && options.getDuration() != null ? options.getDuration() : DEFAULT_DURATION;
        if (duration <= 0) {
            map.setCamera(target);
            return () -> { };
        }
        final CameraState start = map.getCameraState();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            double f = (float) animation.getAnimatedValue();
            CameraOptions.Builder step = new CameraOptions.Builder();
            if (target.getCenter() != null) {
                Point from = start.getCenter();
                Point to = target.getCenter();
                step.center(Point.fromLngLat(from.longitude() + (to.longitude() - from.longitude()) * f,
                        from.latitude() + (to.latitude() - from.latitude()) * f));
            }
            if (target.getZoom() != null) {
                step.zoom(start.getZoom() + (target.getZoom() - start.getZoom()) * f);
            }
            if (target.getBearing() != null) {
                // The shorter way round.
                double delta = ((target.getBearing() - start.getBearing()) % 360 + 540) % 360 - 180;
                step.bearing(start.getBearing() + delta * f);
            }
            if (target.getPitch() != null) {
                step.pitch(start.getPitch() + (target.getPitch() - start.getPitch()) * f);
            }
            // Padding jumps to the target on the first frame here, where the SDK's animations move
            // padding gradually.
            step.padding(target.getPadding());
            map.setCamera(step.build());
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        running = animator;
        animator.start();
        return animator::cancel;
    }
}
