/*
 * Supplies red pulse frames under the same names as the green set, so the listener writes
 * identical "icon-image" values. Only the drawable resources differ.
 */
package app.mapicons;

import com.application.hunting.R;

import app.map.layer.LayerHolder;

import java.util.ArrayList;

public final class RedPulseAnimation extends PulseAnimation {
    public RedPulseAnimation(LayerHolder owner) {
        super(owner);
    }

    @Override
    public final ArrayList createFrames() {
        ArrayList frames = new ArrayList();
        // The frame names match the green set's names, but the drawables are the red variants.
        frames.add(new PulseFrame("pulse_20", R.drawable.pulse_20_red));
        frames.add(new PulseFrame("pulse_40", R.drawable.pulse_40_red));
        frames.add(new PulseFrame("pulse_60", R.drawable.pulse_60_red));
        frames.add(new PulseFrame("pulse_80", R.drawable.pulse_80_red));
        frames.add(new PulseFrame("pulse_100", R.drawable.pulse_100_red));
        return frames;
    }
}
