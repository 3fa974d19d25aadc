package app.changepassword;

/**
 * Posted when the change password form is left.
 */
public final class NavigateBackEvent {
}
