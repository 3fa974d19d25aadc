/*
 * Holds a floating action button's view together with mutable visibility and mode state, which
 * start as false and 0.
 */
package app.fab;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabState {

    /**
     * Kept as a plain View, so only View methods are reachable through it.
     */
    public final View view;

    // state
    /////////////////////////

    public boolean visible = false;
    public int mode = 0;


    public FabState(FloatingActionButton fab) {
        view = fab;
    }
}
