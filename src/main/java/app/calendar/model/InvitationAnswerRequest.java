/*
 * Invitation answer built from an id and an answer through the two-argument base constructor, so
 * comment stays null.
 */
package app.calendar.model;

import com.application.hunting.dao.EHCalendarInvitation;

public final class InvitationAnswerRequest extends InvitationAnswerPayload {
    public InvitationAnswerRequest(Long invitationId, EHCalendarInvitation.InvitationAnswer answer) {
        super(invitationId, answer);
    }
}
