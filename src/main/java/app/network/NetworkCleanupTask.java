/*
 * An RxJava Action that tears down a NetworkMonitor's listeners. It unregisters the monitor's
 * network callback from ConnectivityManager and its broadcast receiver from the context.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;

import io.reactivex.functions.Action;

public final class NetworkCleanupTask implements Action {

    public final ConnectivityManager connectivityManager;
    public final NetworkMonitor monitor;
    public final Context context;

    public NetworkCleanupTask(NetworkMonitor monitor, ConnectivityManager connectivityManager, Context context) {
        this.monitor = monitor;
        this.connectivityManager = connectivityManager;
        this.context = context;
    }

    @Override
    public void run() {
        NetworkStateCallback callback = monitor.callback;
        // Each unregister has its own try block, so if the callback was never registered and the
        // first call throws, the receiver is still unregistered.
        try {
            connectivityManager.unregisterNetworkCallback(callback);
        } catch (Exception ignored) {}

        try {
            context.unregisterReceiver(monitor.receiver);
        } catch (Exception ignored) {}
    }
}
