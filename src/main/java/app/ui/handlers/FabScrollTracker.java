/*
 * Holds scroll-tracking state for a floating action button: whether it is hidden or mid-animation,
 * the touch start and hidden offsets, and the screen height.
 */
package app.ui.handlers;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.injection.AppComponent;

public final class FabScrollTracker implements com.marshalchen.ultimaterecyclerview.ObservableScrollViewCallbacks {

    public final FloatingActionButton button;
    /**
     * Read in pixels once, when the tracker is created; being final, it never follows a later
     * change in display size.
     */
    public final int screenHeight = AppComponent.getInstance().getContext().getResources().getDisplayMetrics().heightPixels;

    public boolean hidden = false;
    public boolean animating = false;
    public int touchStartY;
    public int hiddenOffset;

    public FabScrollTracker(FloatingActionButton button) {
        this.button = button;
    }

}
