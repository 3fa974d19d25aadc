/*
 * Passes clicks from ButterKnife's DebouncingOnClickListener, which drops clicks that follow
 * another too closely, on to CalendarFragment.onClick with the clicked view.
 */
package app.calendar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.application.hunting.team.calendar.CalendarFragment;

public final class CalendarFragmentClickListener extends DebouncingOnClickListener {
    public final CalendarFragment fragment;

    public CalendarFragmentClickListener(CalendarFragment calendarFragment) {
        this.fragment = calendarFragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onClick( view);
    }
}
