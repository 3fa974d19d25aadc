package events;

/**
 * Posted when a comment's author is clicked, to open the profile.
 */
public final class OpenProfileEvent {
}
