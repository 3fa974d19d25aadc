/*
 * Forwards ConnectivityManager network callbacks to a NetworkMonitor. When a network becomes
 * available or its capabilities change, it publishes an event built from the context. When a
 * network is lost, it publishes an unavailable event.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.events.NetworkEvent;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final Context          context;
    public final NetworkMonitor   monitor;

    public NetworkStateCallback(NetworkMonitor monitor, Context context) {
        this.monitor = monitor;
        this.context = context;
    }

    @Override
    public void onAvailable(Network network) {
        monitor.publish(NetworkEvent.fromContext(context));
    }

    @Override
    public void onLost(Network network) {
        monitor.publish(NetworkEvent.unavailable());
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // The network and capabilities arguments are not read. As in onAvailable, the event comes
        // from NetworkEvent.fromContext.
        monitor.publish(NetworkEvent.fromContext(context));
    }
}
