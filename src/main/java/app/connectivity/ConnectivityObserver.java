/*
 * Receives each login status from the monitor's subscription and treats any status not marked
 * inactive as online. It updates the monitor's flag and notifies the listener only when that value
 * differs from the stored one.
 */
package app.connectivity;

import login.LoginStatus;
import io.reactivex.functions.Consumer;

public final class ConnectivityObserver implements Consumer {
    public final ConnectivityMonitor monitor;

    public ConnectivityObserver(ConnectivityMonitor connectivityMonitor) {
        this.monitor = connectivityMonitor;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ConnectivityMonitor connectivityMonitor = this.monitor;
        LoginStatus loginState = (LoginStatus) obj;
        connectivityMonitor.getClass();
        boolean online = !loginState.notActive;
        // Repeated identical states are dropped here, so the listener sees only transitions.
        if (connectivityMonitor.connected != online) {
            connectivityMonitor.connected = online;
            connectivityMonitor.listener.onConnectivityChanged(online);
        }
    }
}
