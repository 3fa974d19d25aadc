/*
 * Kotlin function that sets a ValueAnimator's duration to 100 ms and returns null.
 */
package app.map.location;

import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function1;

public final class ValueAnimatorDurationSetter implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        ((ValueAnimator) obj).setDuration(100L);
        return null;
    }

}
