package app.changepassword;

/**
 * Posted when the password has been changed; the user is logged out.
 */
public final class PasswordChangeEvent {
}
