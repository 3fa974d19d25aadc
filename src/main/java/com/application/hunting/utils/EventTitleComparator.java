/*
 * Orders calendar events by title with String.compareTo, which is case-sensitive and compares
 * UTF-16 code units.
 */
package com.application.hunting.utils;

import com.application.hunting.dao.EHCalendarEvent;

import java.util.Comparator;

public final class EventTitleComparator implements Comparator<EHCalendarEvent> {
    public EventTitleComparator() {
    }

    @Override
    public final int compare(EHCalendarEvent lhs, EHCalendarEvent rhs) {
        return lhs.getTitle().compareTo(rhs.getTitle());
    }
}
