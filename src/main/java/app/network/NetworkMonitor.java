/*
 * Central point for network-state events. Callbacks and receivers call publish, which pushes each
 * NetworkEvent into a serialized PublishSubject that subscribers observe.
 */
package app.network;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import app.events.NetworkEvent;
import app.receivers.NetworkReceiver;

public final class NetworkMonitor {

    /**
     * Not final and not set here; it is assigned after construction. NetworkCleanupTask reads it
     * to unregister it.
     */
    public NetworkStateCallback callback;

    public final Subject stateSubject;
    public final NetworkReceiver receiver;

    public NetworkMonitor() {
        NetworkEvent.unavailable();
        receiver = new NetworkReceiver(this);
        PublishSubject.create().toSerialized();
        // toSerialized lets onNext be called from several threads while subscribers still get the
        // events one at a time.
        stateSubject = PublishSubject.create().toSerialized();
    }

    /**
     * A PublishSubject delivers each event only to current subscribers. Events published before
     * someone subscribes are not replayed.
     */
    public void publish(NetworkEvent event) {
        stateSubject.onNext(event);       // forward network info
    }
}
