package app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.events.NetworkEvent;
import app.network.NetworkMonitor;

/**
 * Receives the device idle mode changes. Leaving or entering idle mode can change what the
 * network allows, so the current network state is read again and handed to the monitor.
 */
public final class NetworkReceiver extends BroadcastReceiver {

    public final NetworkMonitor monitor;

    public NetworkReceiver(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        monitor.publish(NetworkEvent.fromContext(context));
    }
}
