package ui.refresh.animation;

import android.view.animation.Animation;

import hook.RefreshHook;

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
        RefreshHook hook = this.task;
        Runnable resumeAction = hook.resumeAction;
        if (resumeAction != null) {
            resumeAction.run();
        }
        hook.state = 2;
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
