/*
 * Keeps a view's rendering and alpha consistent around a transition's animator. Pausing stores the
 * current transition alpha in a view tag and resuming clears it. While the animator runs the view
 * may be moved to a hardware layer, undone at the end, and transition alpha returns to 1 on
 * completion or cancel.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

import com.application.hunting.R;

public final class TransitionPauseListener extends AnimatorListenerAdapter implements TransitionListener {

    public final View view;
    public       boolean layerChanged = false;

    public TransitionPauseListener(@NonNull View view) {
        this.view = view;
    }

    @Override
    public void onTransitionPause() {
        // A view that is not VISIBLE records 0 rather than its alpha.
        view.setTag(R.id.transition_pause_alpha, (view.getVisibility() == View.VISIBLE) ? ViewUtils.impl.getTransitionAlpha(view) : 0f);
    }

    @Override
    public void onTransitionStartImpl(Transition transition) {}

    @Override
    public void onTransitionCancel(Transition transition) {}

    @Override
    public void onTransitionResumeImpl() {
        view.setTag(R.id.transition_pause_alpha, null);
    }

    /**
     * This empty override replaces the default, so onTransitionStartImpl is not reached through
     * it.
     */
    @Override
    public void onTransitionStart(Transition transition) {}

    @Override
    public void onTransitionEndImpl(Transition transition) {}

    @Override
    public void onAnimationStart(Animator animation) {
        final View view = this.view;
        // A layer is only added for views that draw overlapping content and have no layer yet, so
        // a layer set elsewhere is left alone.
        if (!view.hasOverlappingRendering() || view.getLayerType() != View.LAYER_TYPE_NONE) {
            return;
        }
        layerChanged = true;
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onAnimationEnd(animation, false);
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean canceled) {
        if (layerChanged) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        if (!canceled) {
            ViewUtils.setTransitionAlpha(view, 1f);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        ViewUtils.setTransitionAlpha(view, 1);
    }
}
