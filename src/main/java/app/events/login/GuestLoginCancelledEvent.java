package app.events.login;

/**
 * Posted when the guest login is cancelled.
 */
public final class GuestLoginCancelledEvent {
}
