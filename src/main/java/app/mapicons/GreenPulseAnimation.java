/*
 * Supplies the green pulse frames that PulseAnimation cycles through in list order, one list index
 * per animated value.
 */
package app.mapicons;

import com.application.hunting.R;

import app.map.layer.LayerHolder;

import java.util.ArrayList;

public final class GreenPulseAnimation extends PulseAnimation {
    public GreenPulseAnimation(LayerHolder owner) {
        super(owner);
    }

    @Override
    public final ArrayList createFrames() {
        ArrayList frames = new ArrayList();
        // The frame name is written as the "icon-image" property of each feature, and the red set
        // uses the same names.
        frames.add(new PulseFrame("pulse_20", R.drawable.pulse_20));
        frames.add(new PulseFrame("pulse_40", R.drawable.pulse_40));
        frames.add(new PulseFrame("pulse_60", R.drawable.pulse_60));
        frames.add(new PulseFrame("pulse_80", R.drawable.pulse_80));
        frames.add(new PulseFrame("pulse_100", R.drawable.pulse_100));
        return frames;
    }
}
