package app.events.guest;

/**
 * Posted when the user chooses to join a team with a guest code.
 */
public final class GuestCodeRequestedEvent {
}
