package app.transition;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Static entry point to the shared view helper used by the transition listeners.
 */
public final class ViewUtils {

    /** The one helper instance; transition alpha goes through it. */
    public static final ViewUtilsBase impl = new Impl();

    private ViewUtils() {
    }

    public static void setTransitionAlpha(@NonNull View view, float alpha) {
        impl.setTransitionAlpha(view, alpha);
    }

    /**
     * Plain helper: it is not bound to a running transition, so the transition hooks have
     * nothing to act on.
     */
    private static final class Impl extends ViewUtilsBase {

        @Override
        public void setRemovable(boolean removable) {
        }

        @Override
        public void endTransition() {
        }

        @Override
        public void onAnimationsFinished() {
        }
    }
}
