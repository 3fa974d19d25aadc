package ui.refresh.animation;

import android.view.animation.Animation;

import in.srain.cube.views.ptr.PtrUIHandlerHook;

public final class HeaderResetListener implements Animation.AnimationListener {
    public final HeaderResetTask task;

    public HeaderResetListener(HeaderResetTask headerResetRunnable) {
        this.task = headerResetRunnable;
    }

    /**
     * Runs the hook's resume action if one is set. The state becomes 2 whether or not there was an
     * action.
     */
    public final void onAnimationEnd(Animation animation) {
        PtrUIHandlerHook hook = this.task;
        // The hook's resume runs the resume action, if any, and sets the state to 2.
        hook.resume();
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
