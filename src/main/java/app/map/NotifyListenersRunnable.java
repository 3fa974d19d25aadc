/*
 * Posted by BaseMapFragment.setUserVisibleHint; tells each listener, in list order, the visibility
 * flag captured when the runnable was posted.
 */
package app.map;

import java.util.ArrayList;
import java.util.Iterator;

public final class NotifyListenersRunnable implements Runnable {

    public final BaseMapFragment fragment;
    public final boolean enabled;

    public NotifyListenersRunnable(BaseMapFragment baseMapFragment, boolean bl) {

        super();

        this.fragment = baseMapFragment;
        enabled = bl;
    }

    @Override
    public final void run() {

        BaseMapFragment fragment;
        ArrayList listeners;
        app.lifecycle.PresenterCallback listener;
        boolean enabled;
        Iterator iterator;

        fragment = this.fragment;
        listeners = fragment.listeners;
        // Uses the captured flag rather than getUserVisibleHint, so each posted call reports the
        // value from the hint change that queued it.
        enabled = this.enabled;

        iterator = listeners.iterator();
        while (iterator.hasNext()) {
            listener = (app.lifecycle.PresenterCallback) iterator.next();
            listener.onVisibilityChanged(enabled);
        }
    }
}
