/*
 * Plain data holder for two event lists and one event; no behavior.
 */
package app.calendar;

import com.application.hunting.dao.EHCalendarEvent;

import java.util.ArrayList;

public final class CalendarEventHolder {
    public ArrayList events;
    public ArrayList filteredEvents;
    public EHCalendarEvent event;
}
