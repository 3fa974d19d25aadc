/*
 * Pairs a fixed calendar event with a mutable eventId that stays null until assigned.
 */
package app.calendar.model;

import com.application.hunting.dao.EHCalendarEvent;

public final class EventWithId {
    public final EHCalendarEvent event;
    public Long eventId;

    public EventWithId(
            final EHCalendarEvent event
    ) {
        super();
        this.event = event;
    }
}
