package events;

import app.calendar.model.InvitationAnswerPayload;

/**
 * Posted when the comment of a calendar invitation is saved. The sender sets the invitation id
 * and the comment; the answer stays null.
 */
public final class InvitationCommentEvent extends InvitationAnswerPayload {

    public InvitationCommentEvent() {
        super();
    }
}
