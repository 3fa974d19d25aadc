/*
 * Posted by BaseMapFragment.onViewCreated; calls onViewReady on each listener in list order.
 */
package app.map;

import java.util.ArrayList;
import java.util.Iterator;

public final class ResumeListenersRunnable implements Runnable {

    public final BaseMapFragment fragment;

    public ResumeListenersRunnable(BaseMapFragment baseMapFragment) {

        super();
        fragment = baseMapFragment;
    }

    @Override
    public final void run() {

        BaseMapFragment fragment;
        ArrayList listeners;
        boolean visible;
        Iterator iterator;
        app.lifecycle.PresenterCallback item;

        fragment = this.fragment;
        // The hint is read when the runnable runs, so a visibility change made between posting and
        // running is already reflected.
        visible = fragment.getUserVisibleHint();
        listeners = fragment.listeners;

        iterator = listeners.iterator();
        while (iterator.hasNext()) {
            item = (app.lifecycle.PresenterCallback) iterator.next();
            item.onViewReady(visible);
        }
    }
}
