package calendar;

import com.application.hunting.dao.EHCalendarInvitation;

/**
 * A member's reply to a calendar invitation: the answer and the comment, sent together for the
 * invitation of the given event.
 */
public final class CalendarInvitationRequest {
    public final Long eventId;
    public final Long id;
    public final String answer;
    public final String comment;

    /** A null answer is sent as no answer. */
    public CalendarInvitationRequest(Long eventId, Long id, EHCalendarInvitation.InvitationAnswer answer,
                                     String comment) {
        this.eventId = eventId;
        this.id = id;
        this.answer = answer != null ? answer.asString() : null;
        this.comment = comment;
    }
}
