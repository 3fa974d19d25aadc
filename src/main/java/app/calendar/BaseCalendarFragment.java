package app.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.application.hunting.R;
import com.application.hunting.team.calendar.CalendarData;

import java.util.Date;

/**
 * A month calendar shown inside the calendar screen. The screen reads the shown month and the
 * selected day from it, jumps it to today and has it redraw the days that carry events. The
 * calendar widget itself goes into the calendarUIContainer view this fragment provides.
 */
public abstract class BaseCalendarFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout calendarContainer = new FrameLayout(inflater.getContext());
        calendarContainer.setId(R.id.calendarUIContainer);
        return calendarContainer;
    }

    /** The shown month, 1 to 12. */
    public abstract int getMonth();

    public abstract int getYear();

    public abstract Date getSelectedDate();

    public abstract boolean isSixWeeksInCalendar();

    /** Selects today and pages the calendar to today's month. */
    public abstract void syncToToday();

    public abstract void setListener(CalendarListener listener);

    /** The month and day to show first, or null for today. */
    public abstract void setCalendarData(CalendarData calendarData);

    public abstract void initCalendar();

    /** Redraws the day colours and answer dots from the loaded events. */
    public abstract void updateDateEvents();
}
