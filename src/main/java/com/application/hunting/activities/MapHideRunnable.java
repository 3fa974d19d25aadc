/*
 * Hides the map's floating labels when run, then clears hideMenuRunnable on the activity.
 */
package com.application.hunting.activities;

public final class MapHideRunnable implements Runnable {
    public final MapActivity activity;

    public MapHideRunnable(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.setFloatingLabelsVisible(false);
        // Clearing the field marks that no hide is pending any more.
        this.activity.hideMenuRunnable = null;
    }
}
