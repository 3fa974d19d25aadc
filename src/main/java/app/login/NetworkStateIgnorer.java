package app.login;

import io.reactivex.functions.Consumer;

import network.NetworkStatus;

/**
 * Pass-through step that does nothing with the combined network status.
 */
public final class NetworkStateIgnorer implements Consumer {
    public NetworkStateIgnorer() {
    }

    @Override
    public final void accept(Object object) {
        // Only the cast has an effect: a value that is not a NetworkStatus throws
        // ClassCastException.
        NetworkStatus networkStatus = (NetworkStatus) object;
        NetworkLoginManager networkLoginManager = NetworkLoginManager.instance;
    }
}
