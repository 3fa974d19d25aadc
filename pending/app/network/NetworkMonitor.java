package app.network;

import io.reactivex.subjects.c_2;
import io.reactivex.subjects.d_2;

import app.events.NetworkEvent;
import app.receivers.NetworkReceiver;

public final class NetworkMonitor {

    public NetworkStateCallback callback;

    public final d_2 stateSubject;
    public final NetworkReceiver receiver;

    public NetworkMonitor() {
        NetworkEvent.unavailable();
        receiver = new NetworkReceiver(this);
        new d_2(new c_2());
        stateSubject = new d_2(new c_2());
    }

    /**
     * NetworkStateCallback reports every connectivity change through here, and each event reaches
     * stateSubject subscribers.
     */
    public void publish(NetworkEvent event) {
        stateSubject.onNext(event);       // forward network info
    }
}
