/*
 * Drawable.Callback that MaterialProgressDrawable hands to its ProgressRing, so the ring's redraw
 * and scheduling requests go through the outer drawable.
 */
package ui.refresh.animation;

import android.graphics.drawable.Drawable;

public final class HeaderDrawableCallback implements Drawable.Callback {
    public final MaterialProgressDrawable progressDrawable;

    public HeaderDrawableCallback(MaterialProgressDrawable progressDrawable2) {
        this.progressDrawable = progressDrawable2;
    }

    /**
     * The drawable argument is ignored; invalidateSelf passes the request to the outer drawable's
     * own callback, usually the host view.
     */
    public final void invalidateDrawable(Drawable drawable) {
        this.progressDrawable.invalidateSelf();
    }

    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        // Scheduling is likewise done on the outer drawable, so a stop on its host also covers
        // these runnables.
        this.progressDrawable.scheduleSelf(runnable, j);
    }

    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        this.progressDrawable.unscheduleSelf(runnable);
    }
}
