/*
 * Turns calendar data into display values: a color for an invitation answer, and a text time range
 * for an event.
 */
package com.application.hunting.utils;

import android.content.res.Resources;
import android.text.TextUtils;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHCalendarInvitation;

import app.injection.AppComponent;

public abstract class CalendarEventUtils {
    /**
     * A null answer and any answer other than YES or NO both give gray, so new answer values fall
     * back to gray.
     */
    public static int getInvitationAnswerColor(EHCalendarInvitation.InvitationAnswer answer) {
        if (answer == null) {
            return EasyhuntApp.appContext.getColor(R.color.gray);
        }
        switch (answer) {
            case YES:
                return EasyhuntApp.appContext.getColor(R.color.green);
            case NO:
                return EasyhuntApp.appContext.getColor(R.color.dark_red);
            default:
                return EasyhuntApp.appContext.getColor(R.color.gray);
        }
    }

    public static String formatEventTimeRange(EHCalendarEvent event) {
        Resources resources = AppComponent.getInstance().getContext().getResources();
        String fromTime = DateFormatUtils.formatDateTimeFromMillis(event.getStartAsLocal());
        String untilTime = DateFormatUtils.formatDateTimeFromMillis(event.getEndAsLocal());
        String dateTime = fromTime;
        // The dash part is added only when the end differs from the start. For example, "10:00" to
        // "12:00" gives "10:00 — 12:00", while an empty or equal end shows the start alone.
        if (!TextUtils.isEmpty(untilTime) && !fromTime.equals(untilTime)) {
            dateTime = fromTime + " " + resources.getString(R.string.em_dash) + " " + untilTime;
        }
        return dateTime;
    }
}
