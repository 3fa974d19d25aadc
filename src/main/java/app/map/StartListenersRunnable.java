/*
 * Posted by BaseMapFragment.onStart; calls onStart on each listener in list order, first to last.
 */
package app.map;

import java.util.ArrayList;
import java.util.Iterator;

public final class StartListenersRunnable implements Runnable {

    public final BaseMapFragment fragment;

    public StartListenersRunnable(BaseMapFragment baseMapFragment) {

        fragment = baseMapFragment;
    }

    @Override
    public final void run() {

        BaseMapFragment fragment;
        ArrayList listeners;
        Iterator iterator;
        app.lifecycle.PresenterCallback item;
        boolean enabled;

        fragment = this.fragment;
        enabled = fragment.getUserVisibleHint();
        listeners = fragment.listeners;

        // This order pairs with StopRunnable, which walks the list the other way, so the first
        // listener started is the last one stopped.
        iterator = listeners.iterator();
        while (iterator.hasNext()) {
            item = (app.lifecycle.PresenterCallback) iterator.next();
            item.onStart();
        }
    }
}
