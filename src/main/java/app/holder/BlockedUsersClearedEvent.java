package app.holder;

/**
 * Posted when the followed and blocked users have changed.
 */
public final class BlockedUsersClearedEvent {
}
