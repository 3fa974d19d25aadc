package app.calendar;

import android.view.View;

import com.application.hunting.team.calendar.CalendarFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.util.Date;

/**
 * Passes the month grid's events to the calendar screen: a tapped day becomes the selected day,
 * and a new month, whether paged by the user or by the jump to today, has its events loaded.
 */
public final class CalendarPageListener extends CaldroidListener {
    public final CalendarFragmentImpl calendar;

    public CalendarPageListener(CalendarFragmentImpl calendar) {
        this.calendar = calendar;
    }

    @Override
    public void onSelectDate(Date date, View view) {
        calendar.selectDate(date);
        if (calendar.listener != null) {
            ((CalendarFragment) calendar.listener).presenter.updateTodayButton();
        }
    }

    @Override
    public void onChangeMonth(int month, int year) {
        // The jump to today has been answered, so the next change is the user's again.
        calendar.monthChanged = false;
        if (calendar.listener != null) {
            ((CalendarFragment) calendar.listener).presenter.loadMonth(month, year);
        }
    }

    /** The first page is shown: its month's events are loaded, as for a later page. */
    @Override
    public void onCaldroidViewCreated() {
        if (calendar.listener != null) {
            ((CalendarFragment) calendar.listener).presenter.loadMonth(calendar.getMonth(), calendar.getYear());
        }
    }
}
