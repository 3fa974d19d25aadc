/*
 * Maps an input fraction to a value by straight-line interpolation between evenly spaced samples
 * in values; inputs at or past either end return exactly 0 or 1.
 */
package app.animation;

import android.view.animation.Interpolator;


public abstract class FloatArrayInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public FloatArrayInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float v) {
        if (v >= 1) return 1f;
        if (v <= 0) return 0f;
        // Min keeps position + 1 inside the array; for five values, v = 0.6 gives position 2 and
        // weight 0.4.
        int position = Math.min((int) (v * (values.length - 1)), values.length - 2);
        float quantized = position * step;
        float diff = v - quantized;
        float weight = diff / step;
        return (values[position + 1] - values[position]) * weight + values[position];
    }
}
