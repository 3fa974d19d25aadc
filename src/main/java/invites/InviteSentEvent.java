package invites;

/**
 * Posted when an invitation request has finished.
 */
public final class InviteSentEvent {
}
