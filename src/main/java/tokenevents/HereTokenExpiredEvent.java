package tokenevents;

/**
 * Posted when the HERE map access token is no longer accepted; the map asks the server for a new
 * one.
 */
public final class HereTokenExpiredEvent {
}
