package app.events;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The connectivity state of the device at one moment, as published by the network monitor.
 */
public final class NetworkEvent {

    /**
     * State of the active network; DISCONNECTED when there is none.
     */
    public final NetworkInfo.State state;

    private NetworkEvent(NetworkInfo.State state) {
        this.state = state;
    }

    /**
     * An event for a device without a usable network.
     */
    public static NetworkEvent unavailable() {
        return new NetworkEvent(NetworkInfo.State.DISCONNECTED);
    }

    /**
     * Reads the state of the active network from the system connectivity service.
     */
    public static NetworkEvent fromContext(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null) {
            return unavailable();
        }
        return new NetworkEvent(info.getState());
    }
}
