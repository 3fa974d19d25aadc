/*
 * Posted by BaseMapFragment.onStop; calls onStop on each listener from last to first.
 */
package app.map;

import java.util.ArrayList;

public final class StopRunnable implements Runnable {

    public final BaseMapFragment fragment;

    public StopRunnable(BaseMapFragment baseMapFragment) {

        this.fragment = baseMapFragment;
    }

    @Override
    public final void run() {

        BaseMapFragment fragment;
        ArrayList listeners;
        boolean visible;
        int i;

        fragment = this.fragment;
        visible = fragment.getUserVisibleHint();
        listeners = fragment.listeners;

        // Example: listeners [A, B, C] that were started A, B, C are stopped C, B, A. An empty
        // list gives i = -1 and makes no calls.
        i = listeners.size() - 1;
        while (i >= 0){
            ((app.lifecycle.PresenterCallback) listeners.get(i)).onStop();
            --i;
        }
    }
}
