package app.calendar;

import android.view.View;

import app.ui.listeners.OnClickListenerBase;
import com.application.hunting.team.calendar.CalendarFragment;

/**
 * Forwards each click, whatever the view, to CalendarFragment.onClick.
 */
public final class CalendarFragmentClickListener extends OnClickListenerBase {
    public final CalendarFragment fragment;

    public CalendarFragmentClickListener(CalendarFragment calendarFragment) {
        this.fragment = calendarFragment;
    }

    @Override
    public final void onViewClick(View view) {
        fragment.onClick( view);
    }
}
