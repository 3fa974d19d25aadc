package helpers;

import android.net.NetworkInfo;

import io.reactivex.functions.BiFunction;
import network.NetworkStatus;

/**
 * Combines the latest network state and whether an auth token is held into one NetworkStatus.
 * Only a CONNECTED state counts as a network.
 */
public final class ClipHelper implements BiFunction<Object, Object, NetworkStatus> {

    @Override
    public NetworkStatus apply(Object networkState, Object hasAuthToken) {
        return new NetworkStatus(networkState == NetworkInfo.State.CONNECTED, (Boolean) hasAuthToken);
    }
}
