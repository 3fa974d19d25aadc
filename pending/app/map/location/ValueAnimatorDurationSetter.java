package app.map.location;

import android.animation.ValueAnimator;

import app.functions.DatabaseAction;

public final class ValueAnimatorDurationSetter implements DatabaseAction {

    /**
     * Sets a 100 ms duration on the given ValueAnimator and always returns null.
     */
    @Override
    public final Object invoke(Object obj) {
        ((ValueAnimator) obj).setDuration(100L);
        return null;
    }

}
