package app.calendar;

/**
 * The screen that hosts a calendar grid and is told when the shown days change.
 */
public interface CalendarListener {
}
