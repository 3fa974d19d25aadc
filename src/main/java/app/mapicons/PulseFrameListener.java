package app.mapicons;

import android.animation.ValueAnimator;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;

import app.map.layer.AnimatedLayerBase;
import app.map.layer.LayerHolder;

import java.lang.ref.Reference;
import java.util.List;

/**
 * On each animator tick, maps the animated value to a frame and sets that frame's name as the
 * "icon-image" property of every feature on the owner's layer. It then reloads the layer's style
 * source. The work happens only when the frame index changes and only while the weakly held owner
 * still exists.
 */
public final class PulseFrameListener implements ValueAnimator.AnimatorUpdateListener {
    public final PulseAnimation animation;

    public PulseFrameListener(PulseAnimation animation) {
        this.animation = animation;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        PulseAnimation animation = this.animation;
        int value = (Integer) animator.getAnimatedValue();
        // Many ticks share the same integer value, so this skips redundant source reloads.
        if (animation.frameIndex == value) {
            return;
        }
        // The index is recorded even if the owner turns out to be gone.
        animation.frameIndex = value;
        Reference owner = animation.owner;
        if (owner != null && owner.get() != null) {
            LayerHolder holder = (LayerHolder) owner.get();
            // The value doubles as a list index, so it must stay within 0 to frames.size() - 1, as
            // set in PulseAnimation.
            PulseFrame frame = (PulseFrame) animation.frames.get(animation.frameIndex);

            AnimatedLayerBase layer = holder.layer;
            List features = layer.listeners;
            for (Feature feature : (List<Feature>) features) {
                // Features are mutated in place, so every feature shows the same frame.
                feature.addStringProperty("icon-image", frame.name);
            }
            if (features == null) {
                features = layer.buildFeatures();
            }
            // Reloading the source is what makes the new icon names visible on the map.
            layer.loadStyleSource(FeatureCollection.fromFeatures(features));
        }
    }
}
