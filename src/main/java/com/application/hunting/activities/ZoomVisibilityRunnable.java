/*
 * Shows or hides both map zoom buttons together when run, as chosen by hideControls at
 * construction.
 */
package com.application.hunting.activities;

public final class ZoomVisibilityRunnable implements Runnable {
    public final MapActivity activity;
    public final boolean hideControls;

    public ZoomVisibilityRunnable(MapActivity activity, boolean hideControls) {
        this.activity = activity;
        this.hideControls = hideControls;
    }

    @Override
    public final void run() {
        // 8 is View.GONE, so hidden buttons take no layout space; 0 is View.VISIBLE.
        int visibility = this.hideControls ? 8 : 0;
        this.activity.zoomInButton.setVisibility(visibility);
        this.activity.zoomOutButton.setVisibility(visibility);
    }
}
