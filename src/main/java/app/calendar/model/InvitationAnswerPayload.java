/*
 * Base type holding an invitation id, the chosen answer and a comment that neither constructor
 * sets; InvitationAnswerRequest and InvitationAnswerResult extend it.
 */
package app.calendar.model;

import com.application.hunting.dao.EHCalendarInvitation;

public abstract class InvitationAnswerPayload {
    public Long invitationId;
    public EHCalendarInvitation.InvitationAnswer answer;
    public String comment;

    public InvitationAnswerPayload(
            final Long invitationId,
            final EHCalendarInvitation.InvitationAnswer answer
    ) {
        this.invitationId = invitationId;
        this.answer = answer;
    }

    /**
     * Leaves every field null.
     */
    public InvitationAnswerPayload() {
        super();
    }
}
