/*
 * Applies a successful invitation answer. It marks the fragment's event changed, writes the answer
 * string into the invitation, and posts a PositionHolder with the invitation's index in the event.
 * When the invitation belongs to the feed profile user, it also posts a LongIdHolder with the
 * event id. Errors are ignored.
 */
package app.calendar;

import app.calendar.model.InvitationAnswerResult;
import app.calendar.model.LongIdHolder;
import app.calendar.model.PositionHolder;
import network.ResponseCallback;
import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHCalendarInvitation;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.calendar.CalendarEventFragment;

public final class InvitationAnswerCallback implements ResponseCallback {

    public final CalendarEventFragment fragment;
    public final EHCalendarInvitation invitation;
    public final InvitationAnswerResult answerHolder;

    public InvitationAnswerCallback(CalendarEventFragment fragment,
                             EHCalendarInvitation invitation,
                             InvitationAnswerResult answerHolder ) {
        this.fragment = fragment;
        this.invitation = invitation;
        this.answerHolder = answerHolder;
    }

    @Override
    public void onError(EHAPIError error) {
    }

    @Override
    public void onSuccess(Object o) {
        CalendarEventFragment calendarEventFragment = this.fragment;
        calendarEventFragment.eventChanged = true;
        String answerStr = answerHolder.answer.asString();
        // The invitation object is updated in place, so the event's invitation list holding it
        // sees the new answer.
        invitation.setAnswer(answerStr);
        int index = calendarEventFragment.calendarEvent.getInvitations()
                .indexOf( invitation );
        eventbus.EventHub eventBus = EasyhuntApp.eventBus;
        eventBus.post( new PositionHolder(index) );
        Long profileId = AppPreferences.getFeedProfileId();
        // getUserId must not return null or this throws; a null profileId never matches, so no
        // LongIdHolder is posted then.
        if (invitation.getUserId().equals(profileId)) {
            Long eventId = invitation.getEventId();
            invitation.getInvitationAnswer();
            LongIdHolder idHolder = new LongIdHolder();
            idHolder.id = eventId;
            eventBus.post( idHolder );
        }
    }

}
