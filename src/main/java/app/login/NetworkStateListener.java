/*
 * Receives each network event from the stream built in subscribeToNetworkState, stores its state
 * on the login manager, and pushes it to networkStateSubject. That subject feeds the combined
 * status that onConnectivityChanged handles.
 */
package app.login;

import android.net.NetworkInfo;

import app.events.NetworkEvent;

import io.reactivex.functions.Consumer;

public final class NetworkStateListener implements Consumer {
    public final NetworkLoginManager loginManager;

    public NetworkStateListener(NetworkLoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public final void accept(Object object) {
        NetworkLoginManager networkLoginManager = this.loginManager;
        NetworkEvent networkEvent = (NetworkEvent) object;
        // networkState is written before emitting, so currentNetworkState and tryAutoLogin see the
        // new value when onConnectivityChanged runs.
        NetworkInfo.State state = networkLoginManager.networkState = networkEvent.state;
        networkLoginManager.networkStateSubject.onNext(state);
    }
}
