/*
 * Immutable pair of flags for device connectivity and server reachability, printed by toString as
 * one pipe-separated line.
 */
package network;

public final class NetworkStatus {
    public final boolean networkConnected;
    public final boolean serverAvailable;

    @Override
    public final String toString() {
        return "networkConnected: "+ this.networkConnected +" | serverAvailable: "+ this.serverAvailable;
    }

    public NetworkStatus(boolean networkConnected, boolean serverAvailable) {
        this.networkConnected = networkConnected;
        this.serverAvailable = serverAvailable;
    }
}
