/*
 * Takes the result of loading one calendar event into CalendarEventFragment. On error it hides the
 * loading indicator and shows the error message. On success it stores the event in the fragment,
 * marks it changed, and refreshes the title and display. When the fragment has an invitations
 * adapter, it also hands it the event's invitations sorted by full name.
 */
package app.calendar;

import app.calendar.adapter.InvitationAdapter;
import network.BaseCallback;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHCalendarInvitation;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.calendar.CalendarEventFragment;

import java.util.Collections;
import java.util.List;

public final class CalendarEventLoadCallback extends BaseCallback {

    public final CalendarEventFragment fragment;

    public CalendarEventLoadCallback(CalendarEventFragment fragment ) {
        // Null goes to BaseCallback's constructor; this callback reaches the fragment only through
        // its own field.
        super(null);
        this.fragment = fragment;
    }

    @Override
    public void onError(EHAPIError error) {
        fragment.hideLoading();
        fragment.showMessage(error.getErrorMessage(), true);
    }

    @Override
    public void onSuccess(Object o) {
        EHCalendarEvent calendarEvent = (EHCalendarEvent) o;
        this.fragment.calendarEvent = calendarEvent;
        // Marks the shown event as changed; CalendarEventSaveCallback sets this flag back to false
        // after a successful save.
        this.fragment.eventChanged = true;
        this.fragment.hideLoading();
        this.fragment.refreshTitle();
        this.fragment.updateDisplay();
        // Without an adapter the invitations are neither sorted nor shown; with one, the adapter's
        // list is replaced as a whole, not merged.
        if (this.fragment.invitationsAdapter != null ) {
            List<EHCalendarInvitation> invitations = this.fragment.calendarEvent.getInvitations();
            // Sorts in place the list that getInvitations returned, and that same list object is
            // then handed to the adapter.
            Collections.sort(invitations, EHCalendarInvitation.fullNameComparator());
            InvitationAdapter adapter = this.fragment.invitationsAdapter;
            adapter.invitations = invitations;
            adapter.notifyDataSetChanged();
        }
    }
}
