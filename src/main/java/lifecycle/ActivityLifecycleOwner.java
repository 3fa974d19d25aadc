/*
 * bindActivity moves every observer kept in the registry from the previous activity's lifecycle to
 * the new one. It removes each observer from the old parent, switches the parent, then adds each
 * observer to the new parent. Passing null only detaches them. getLifecycle hands out the same
 * ForwardingLifecycle for the owner's whole life.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.application.hunting.activities.MapActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Lifecycle owner whose lifecycle keeps its own list of observers and forwards them
 * to the lifecycle of the currently bound activity.
 */
public abstract class ActivityLifecycleOwner implements LifecycleOwner {

    public final ForwardingLifecycle registry = new ForwardingLifecycle();

    public final void bindActivity(MapActivity activity) {
        LifecycleRegistry lifecycle = null;
        if (activity != null) {
            // Assumes the activity's lifecycle is a LifecycleRegistry; any other type throws
            // ClassCastException.
            lifecycle = (LifecycleRegistry) activity.getLifecycle();
        }
        ForwardingLifecycle old = registry;
        Lifecycle parent = old.parent;
        // Rebinding the same activity, or null twice, returns early so observers are not removed
        // and re-added.
        if (parent == lifecycle) {
            return;
        }
        ArrayList<LifecycleObserver> observers = old.observers;
        if (parent != null) {
            Iterator<LifecycleObserver> iterator = observers.iterator();
            while (iterator.hasNext()) {
                old.parent.removeObserver(iterator.next());
            }
        }
        old.parent = lifecycle;
        // With a null activity the observers stay in the list and are re-attached on the next
        // non-null bind.
        if (lifecycle != null) {
            Iterator<LifecycleObserver> iterator = observers.iterator();
            while (iterator.hasNext()) {
                old.parent.addObserver(iterator.next());
            }
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return registry;
    }
}
