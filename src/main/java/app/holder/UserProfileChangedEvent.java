package app.holder;

/**
 * Posted when the user's profile has been changed.
 */
public final class UserProfileChangedEvent {
}
