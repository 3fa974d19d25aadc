/*
 * Names two event-edit input errors: an empty title, and a start later than the end.
 */
package com.application.hunting.team.calendar.enums;

public enum EditCalendarEventInputError {
    EMPTY_TITLE, START_LATER_THAN_END
}
