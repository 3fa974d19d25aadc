/*
 * Hosts a Caldroid month calendar as a child fragment and paints each day cell with a drawable
 * that shows the user's invitation answers for the month's events, plus highlight colours for
 * today and the selected day. onAttach prepares a detached cell layout inside a CellViewHolder.
 * initCalendar creates and commits the Caldroid fragment. updateDateEvents reads the month's
 * events from the presenter of the listener, which has to be a CalendarFragment. selectDate rounds
 * a picked instant to a local midnight, repaints, and pushes that day's events into the listener's
 * list through its presenter, while the selection survives recreation in the saved-instance
 * bundle.
 */
package app.calendar;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.datastore.preferences.protobuf.CalendarDateUtils;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.calendar.adapter.CalendarEventAdapter;
import app.calendar.cell.CellViewHolder;
import app.injection.AppComponent;
import app.network.callbacks.CallbackAdapter;
import app.strings.HasLanguageState;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHCalendarInvitation.InvitationAnswer;
import com.application.hunting.team.calendar.CalendarData;
import com.application.hunting.team.calendar.CalendarFragment;
import com.application.hunting.utils.CalendarEventUtils;
import com.application.hunting.utils.DateFormatUtils;
import com.application.hunting.utils.DrawableUtils;
import com.application.hunting.utils.EHDateUtils$FixedLocalDate;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTimeZone;

public class CalendarFragmentImpl extends BaseCalendarFragment implements HasLanguageState {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * These are colour resource ids, not colour values: updateDateEvents resolves todayColor and
     * selectedDateColor with getColor, while the two text ids go to setTextColorForDates as ids.
     */
    public final int eventDayColor = R.color.eh_map_orange;
    public final int selectedDateTextColor = R.color.white;
    public final int selectedDateColor = R.color.eh_map_orange;
    public final int todayTextColor = R.color.white;
    public final int todayColor = R.color.gray;

    /**
     * Event listener
     */
    @Nullable
    public CalendarListener listener;
    /**
     * Stays null until initCalendar runs; getMonth, getYear, isSixWeeksInCalendar, syncToToday and
     * updateDateEvents (once a listener is set) dereference it unchecked, so they need
     * initCalendar first.
     */
    public CaldroidFragment caldroidFragment;
    /**
     * Built in onAttach; updateDateEvents creates every cell background with it, so the fragment
     * must be attached before a repaint.
     */
    public CellViewHolder drawableFactory;

    public boolean firstResume = true;

    /**
     * Set to true by syncToToday when the pager has to move to another month; nothing in this
     * class clears it.
     */
    public boolean monthChanged = false;
    @NonNull
    public EHDateUtils$FixedLocalDate selectedDate = new EHDateUtils$FixedLocalDate();
    @Nullable
    public CalendarData calendarData;
    @NonNull
    public final CallbackAdapter eventSource = new CallbackAdapter(2);

    @Override
    public final void onAttach(@NonNull android.content.Context context) {
        super.onAttach(context);
        LayoutInflater layoutInflater = getLayoutInflater();
        drawableFactory = new CellViewHolder();
        CellViewHolder fdf = drawableFactory;
        // setupComplete stays false until every view below has been looked up and is set true only
        // as the last step.
        fdf.setupComplete = false;
        int timeoutMillis = EasyhuntApp.timeoutMillis;

        Resources resources = AppComponent.getInstance().getContext().getResources();
        // Cell size and horizontal padding come from dimension resources as whole pixels.
        fdf.cellSize = resources.getDimensionPixelOffset(R.dimen.calendar_cell_square_cell_size);
        fdf.horizontalPadding = resources.getDimensionPixelOffset(R.dimen.calendar_cell_horizontal_padding);

        // Inflated with no parent, so the cell layout stays outside any view hierarchy; the date
        // view and the five dots are looked up inside it.
        fdf.drawableView = layoutInflater.inflate(R.layout.layout_calendar_cell_background, null);
        fdf.dateView = fdf.drawableView.findViewById(R.id.date_view);
        fdf.dots = new ImageView[5];
        fdf.dots[0] = fdf.drawableView.findViewById(R.id.dot_1);
        fdf.dots[1] = fdf.drawableView.findViewById(R.id.dot_2);
        fdf.dots[2] = fdf.drawableView.findViewById(R.id.dot_3);
        fdf.dots[3] = fdf.drawableView.findViewById(R.id.dot_4);
        fdf.dots[4] = fdf.drawableView.findViewById(R.id.dot_5);

        fdf.setupComplete = true;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A date saved under SELECTED_DATE wins; a bundle without that key yields null, which the
        // next check replaces with an empty holder.
        if (savedInstanceState != null) {
            selectedDate = (EHDateUtils$FixedLocalDate) savedInstanceState.getSerializable("SELECTED_DATE");
        }
        if (selectedDate == null) {
            selectedDate = new EHDateUtils$FixedLocalDate();
        }
        // An empty holder takes the calendar data's selected date, present only if setCalendarData
        // ran before onCreate, and otherwise today's date from DrawableUtils.
        if (selectedDate.isNull()) {
            if (calendarData != null && calendarData.getSelectedDate() != null) {
                selectedDate.set(calendarData.getSelectedDate());
            } else {
                selectedDate.set(new Date(DrawableUtils.getTodayDateTime().getMillis()));
            }
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) { }

    @Override
    public final CallbackAdapter getState() {
        return eventSource;
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle anotherOutState) {
        // Stored under the key onCreate reads back.
        anotherOutState.putSerializable("SELECTED_DATE", selectedDate);

        // Caldroid's own state is saved only once initCalendar has created the fragment.
        if (caldroidFragment != null) {
            caldroidFragment.saveStatesToKey(anotherOutState, "CALDROID_SAVED_STATE");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The first start skips the refresh. Every later start, such as returning from another
        // screen, redraws the day cells.
        if (firstResume) {
            firstResume = false;
        } else {
            updateDateEvents();
        }
    }

    @Override
    public final int getMonth() {
        return caldroidFragment.month;
    }

    @Override
    public final Date getSelectedDate() {
        return selectedDate.get();
    }

    @Override
    public final int getYear() {
        return caldroidFragment.year;
    }

    @Override
    public final boolean isSixWeeksInCalendar() {
        return caldroidFragment.isSixWeeksInCalendar();
    }

    @Override
    public final void syncToToday() {
        org.joda.time.DateTime now = DrawableUtils.getTodayDateTime();
        Date today = now.toDate();
        // Selects today only when it differs from the current selection (Date equality compares
        // milliseconds), which spares a repaint and a reload of the day's list.
        if (!today.equals(selectedDate.get())) {
            selectDate(today);
        }
        // Joda months and Caldroid's month field both run 1 to 12, so they are compared directly;
        // the pager moves only when today lies in another month or year than the one shown.
        if (now.getYear() != caldroidFragment.year || now.getMonthOfYear() != caldroidFragment.month) {
            monthChanged = true;
            // Move the calendar pager towards today's month
            DateTime todayDateTime = CalendarDateUtils.toDateTime(today);
            this.caldroidFragment.moveToDateTime(todayDateTime);
        }
    }

    @Override
    public final void setListener(@Nullable CalendarListener listener) {
        this.listener = listener;
    }

    @Override
    public final void setCalendarData(@Nullable CalendarData calendarData) {
        this.calendarData = calendarData;
    }

    /**
     * Setup caldroid calendar
     */
    @Override
    public final void initCalendar() {
        // Init CaldroidFragment if not
        if (caldroidFragment == null) {
            caldroidFragment = new CaldroidFragment();
            org.joda.time.DateTime now = org.joda.time.DateTime.now(DateFormatUtils.getSystemTimeZone());
            Bundle args = new Bundle();
            // Month and year come from the calendar data when set, otherwise from the current date
            // in the system time zone.
            int month =  calendarData != null ? calendarData.getMonth() : now.getMonthOfYear();
            int year =  calendarData != null ? calendarData.getYear() : now.getYear();
            args.putInt("month", month);
            args.putInt("year", year);
            args.putBoolean("squareTextViewCell", true);
            args.putInt("themeResource", R.style.CaldroidCustom);
            Calendar calendar = Calendar.getInstance();
            // First weekday of the default locale as a java.util.Calendar constant, e.g. 2
            // (MONDAY) in a Monday-first locale, so the grid starts on that day.
            int startDayOfWeek = calendar.getFirstDayOfWeek();
            args.putInt("startDayOfWeek", startDayOfWeek);
            caldroidFragment.setArguments(args);
            caldroidFragment.setCaldroidListener(pageChangeListener);

            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction t = fragmentManager.beginTransaction();
            // replace drops any fragment already in calendarUIContainer; commit runs
            // asynchronously, so Caldroid's view is not ready right after this call.
            t.replace(R.id.calendarUIContainer, caldroidFragment, null);
            t.commit();
        }
    }

    /**
     * Field initialisers run at construction, so this listener exists before initCalendar
     * registers it even though it is declared below.
     */
    public final CaldroidListener pageChangeListener = new CalendarPageListener(this);

    /**
     * Update date background and text color
     */
    @Override
    public final void updateDateEvents() {
        // Without a listener there is no presenter to read events from, so the cells are left
        // unchanged.
        if (listener == null) return;

        final Map<Long, List<InvitationAnswer>> dateStatuses = new HashMap<>();

        // The listener is cast to CalendarFragment to reach its presenter; any other
        // CalendarListener throws ClassCastException here.
        CalendarFragment calendarFragment = (CalendarFragment) listener;
        final long myId = AppPreferences.getFeedProfileId();
        CalendarPresenter presenter = calendarFragment.presenter;
        // A missing month list is replaced by an empty one on the presenter, so the loop then adds
        // nothing.
        if (presenter.monthEvents == null) {
            presenter.monthEvents = new ArrayList<>();
        }
        List monthEvents = presenter.monthEvents;
        if (monthEvents != null) {
            for (EHCalendarEvent event : (List<EHCalendarEvent>) monthEvents) {
                InvitationAnswer answer = event.getAnswerByUserId(myId);
                final Long startDate = event.getStartAsLocal();
                final Long endDate = event.getEndAsLocal();
                if (startDate == null) {
                    continue;
                }
                // A missing end, or one before the start, collapses the event to its start day.
                long end = endDate != null && endDate >= startDate ? endDate : startDate;
                // Steps one calendar day in the local time zone from the start. An event from day 1
                // 00:00 to day 3 00:00 adds keys for days 1, 2 and 3.
                for (long eventDate = startDate; eventDate <= end; eventDate = new org.joda.time.DateTime(eventDate, DateFormatUtils.getSystemTimeZone()).plusDays(1).getMillis()) {
                    // Answers collect under the exact instant each step reaches, so two events
                    // share a list only when their steps land on the same millisecond.
                    List<InvitationAnswer> answers = dateStatuses.get(eventDate);
                    if (answers == null) {
                        answers = new ArrayList<>();
                        dateStatuses.put(eventDate, answers);
                    }
                    answers.add(answer);
                }
            }
        }

        CaldroidFragment caldroidFragment = this.caldroidFragment;
        // Reset all colors in caldroidFragment custom view
        Map<Date, Integer> colors = new HashMap<>();
        Date today = DrawableUtils.getTodayDateTime().toDate();
        // Selected is put after today, so when both are the same Date the selected text colour
        // wins.
        colors.put(today, todayTextColor);
        Date selected = selectedDate.get();
        colors.put(selected, selectedDateTextColor);
        caldroidFragment.setTextColorForDates(colors);

        Map<Date, Drawable> drawables = new HashMap<>();
        long selectedTime = selected.getTime();
        Integer selectedColor = EasyhuntApp.appContext.getColor(selectedDateColor);
        Date justToday = new Date(DrawableUtils.getTodayDateTime().getMillis());
        long todayTime = justToday.getTime();
        Integer todayColor = EasyhuntApp.appContext.getColor(this.todayColor);
        for (Map.Entry<Long, List<InvitationAnswer>> entry : dateStatuses.entrySet()) {
            Long date = entry.getKey();
            List<InvitationAnswer> answers = entry.getValue();
            Integer backgroundColor = null;
            // The selected background beats today's, and either applies only when the key equals
            // that instant exactly; other event days pass null as the background colour.
            if (date.equals(selectedTime)) {
                backgroundColor = selectedColor;
            } else if (date.equals(todayTime)) {
                backgroundColor = todayColor;
            }
            // One dot colour per answer in the order events were visited, e.g. two events covering
            // one instant give an array of two colours.
            int[] colorIndicators = new int[answers.size()];
            for (int i = 0; i < answers.size(); i++) {
                colorIndicators[i] = CalendarEventUtils.getInvitationAnswerColor(answers.get(i));
            }
            Drawable d = drawableFactory.createDrawable(backgroundColor, colorIndicators);
            drawables.put(new Date(date), d);
        }

        // Selected and today get a plain background when no event drawable was made for them; a
        // day already drawn above keeps its event drawable.
        if (drawables.get(selected) == null) {
            drawables.put(selected, drawableFactory.createDrawable(selectedColor, null));
        }
        if (drawables.get(justToday) == null) {
            drawables.put(justToday, drawableFactory.createDrawable(todayColor, null));
        }
        caldroidFragment.setBackgroundDrawableForDates(drawables);
        // refreshView makes Caldroid redraw its grid with the new text and background maps.
        caldroidFragment.refreshView();
    }

    public final void selectDate(Date date) {
        DateTimeZone timeZone = DateFormatUtils.getSystemTimeZone();
        org.joda.time.DateTime dt = new org.joda.time.DateTime(date.getTime(), timeZone);
        org.joda.time.DateTime selectedDate = new org.joda.time.DateTime(dt.getYear(), dt.getMonthOfYear(), dt.getDayOfMonth(), 0, 0, DateFormatUtils.getSystemTimeZone());
        // Rounds to a local midnight: times from 12:00 go to the next day, earlier times stay,
        // e.g. 13:30 on day 5 selects day 6 at 00:00 while 11:59 selects day 5 at 00:00.
        if (dt.getHourOfDay() >= 12) {
            selectedDate = selectedDate.plusDays(1);
        }
        this.selectedDate.set(selectedDate.toDate());
        updateDateEvents();
        CalendarListener listener = this.listener;
        Date newSelectedDate = this.selectedDate.get();
        // Here listener must be a non-null CalendarFragment, unlike in updateDateEvents, which
        // returns early on null.
        CalendarPresenter presenter = ((CalendarFragment) listener).presenter;
        // Only an attached presenter gets the day's events: they are stored as teamEvents, given
        // to the adapter and shown, and the today button is updated.
        if (presenter.isAttached()) {
            ArrayList dayEvents = (ArrayList) (presenter.teamEvents = presenter.getEventsForDate(newSelectedDate));
            CalendarFragment calendarView = (CalendarFragment) (CalendarViewContract) presenter.view;
            calendarView.showSelectedDate(newSelectedDate);
            CalendarEventAdapter eventsAdapter = calendarView.eventsAdapter;
            eventsAdapter.events = dayEvents;
            eventsAdapter.notifyDataSetChanged();
            presenter.updateTodayButton();
        }
    }

}
