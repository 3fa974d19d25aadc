package login;

/**
 * The online state of the app, as published to the map screen when it changes.
 */
public final class NetworkStateEvent {

    /**
     * True while the app is online.
     */
    public final boolean online;

    public NetworkStateEvent(boolean online) {
        this.online = online;
    }
}
