package app.calendar;

import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.team.calendar.adapters.EventParticipantItem;

import java.util.List;

/**
 * What the calendar event form shows: the event and its member and guest rows. The form keeps it
 * across restarts as JSON, so it also has an empty constructor.
 */
public final class EditCalendarEventState {
    public EHCalendarEvent event;
    public List<EventParticipantItem> members;
    public List<EventParticipantItem> guests;

    public EditCalendarEventState() {
    }

    public EditCalendarEventState(EHCalendarEvent event, List<EventParticipantItem> members,
                                  List<EventParticipantItem> guests) {
        this.event = event;
        this.members = members;
        this.guests = guests;
    }
}
