/*
 * Lifecycle that keeps its own observer list without duplicates and mirrors each add or remove
 * onto its parent when a parent is set. Its state is the parent's, or DESTROYED when there is no
 * parent.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import java.util.ArrayList;

public final class ForwardingLifecycle extends Lifecycle {

    public final ArrayList<LifecycleObserver> observers = new ArrayList<>();

    public Lifecycle parent;

    @Override
    public final void addObserver(LifecycleObserver observer) {
        // A duplicate add returns here, so the parent never receives the same observer twice from
        // this list.
        if (observers.contains(observer)) {
            return;
        }

        this.observers.add(observer);

        if (parent != null) {
            parent.addObserver(observer);
        }
    }

    @Override
    public final void removeObserver(LifecycleObserver observer) {
        // Removing an unknown observer does nothing, including on the parent.
        if (!observers.contains(observer)) {
            return;
        }

        this.observers.remove(observer);

        if (parent != null) {
            parent.removeObserver(observer);
        }
    }

    @Override
    public final State getCurrentState() {
        if (parent != null) {
            return parent.getCurrentState();
        } else {
            return State.DESTROYED;
        }
    }
}
