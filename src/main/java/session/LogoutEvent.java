package session;

/**
 * Posted when log out is chosen in the profile menu.
 */
public final class LogoutEvent {
}
