/*
 * Interpolates float arrays element by element, writing into cache when it is set so one array is
 * reused and returned on every call.
 */
package app.transition;

import android.animation.TypeEvaluator;


/**
 * This evaluator can be used to perform type interpolation between float arrays.
 */
public final class FloatArrayEvaluator implements TypeEvaluator {

    public float[] cache;

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        final float[] start = (float[]) startValue;
        final float[] end = (float[]) endValue;
        float[] result = this.cache;
        if (result == null) {
            result = new float[start.length];
        }
        // The loop length comes from result; start {0, 10} and end {10, 20} at fraction 0.5 give
        // {5, 15}.
        for (int i = 0; i < result.length; i++) {
            final float curr = start[i];
            result[i] = (end[i] - curr) * fraction + curr;
        }
        return result;
    }
}
