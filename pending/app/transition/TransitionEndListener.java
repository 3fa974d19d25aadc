/*
 * Forwards an animator's end to one of two targets chosen by the constructor used: mode 0 holds a
 * Transition and calls its n method, mode 1 holds an AnimationHost and calls onAnimationFinished.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

import app.animation.AnimationHost;

/**
 * Animator listener that notifies either a transition or an animation host when the animation ends.
 */
public final class TransitionEndListener extends AnimatorListenerAdapter {

    public final Object target;
    public final int mode;

    public TransitionEndListener(@NonNull AnimationHost ctx) {
        this.mode = 1;
        target = ctx;
    }

    public TransitionEndListener(Transition transition) {
        this.mode = 0;
        this.target = transition;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
                ((Transition) target).n();
                // Only the transition branch detaches this listener here; in mode 1 it is left on
                // the animator.
                animation.removeListener(this);
                break;
            default:
                ((AnimationHost) target).onAnimationFinished();
        }
    }
}
