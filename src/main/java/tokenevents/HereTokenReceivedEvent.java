package tokenevents;

/**
 * Posted when the server has answered a HERE access token request with a non-empty token, so
 * that map content drawn with the HERE services can load again.
 */
public final class HereTokenReceivedEvent {
}
