/*
 * Notifies each listener in controllers, in list order, of the tracker's current state. The state
 * is read again for every listener, so later listeners see any newer value.
 */
package work.constraints;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import java.util.List;

public final class ConstraintUpdateTask implements Runnable {

    public final List controllers;
    public final ConstraintTracker tracker;

    public ConstraintUpdateTask(final List controllers, final ConstraintTracker tracker) {
        this.controllers = controllers;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        for (ConstraintListener controller : (List<ConstraintListener>) controllers)
            controller.onConstraintChanged(tracker.getState());
    }

}
