package app.events.login;

/**
 * Asks the login screen to show the guest code login form.
 */
public final class ShowGuestCodeLoginEvent {
}
