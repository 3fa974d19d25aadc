package requests;

/**
 * Posted when the user asks to invite a new member to the team; the screen hosting the team tabs
 * opens the invitation form.
 */
public final class InviteMemberRequest {
}
