/*
 * Same fields as the request type; its only constructor sets id and answer and leaves comment
 * null.
 */
package app.calendar.model;

import com.application.hunting.dao.EHCalendarInvitation;

public final class InvitationAnswerResult extends InvitationAnswerPayload {
    public InvitationAnswerResult(Long invitationId, EHCalendarInvitation.InvitationAnswer answer) {
        super(invitationId, answer);
    }
}
