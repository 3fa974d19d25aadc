/*
 * Builds its layout in code, with text arrow buttons and plain text day cells rather than the
 * library's themed views, and redraws the one grid in place when the month changes.
 */
package com.roomorama.caldroid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import hirondelle.date4j.DateTime;

/**
 * Stand-in for the Caldroid library's month calendar fragment (Caldroid 3.0.1 is served, but it is
 * built on the pre-AndroidX support library, which is not served). It shows the month
 * title between two arrows that page the month, a weekday row and a grid of day cells, from the
 * library's argument keys. A cell takes its background drawable and text colour resource from the
 * date maps; tapping a day calls the listener's onSelectDate and a month change calls
 * onChangeMonth. Paging is immediate (there is no swipe pager). month and year are public here
 * because the app reads them directly.
 */
public class CaldroidFragment extends DialogFragment {
    public static final int SUNDAY = 1;

    public static final String DIALOG_TITLE = "dialogTitle";
    public static final String MONTH = "month";
    public static final String YEAR = "year";
    public static final String SHOW_NAVIGATION_ARROWS = "showNavigationArrows";
    public static final String DISABLE_DATES = "disableDates";
    public static final String SELECTED_DATES = "selectedDates";
    public static final String MIN_DATE = "minDate";
    public static final String MAX_DATE = "maxDate";
    public static final String ENABLE_SWIPE = "enableSwipe";
    public static final String START_DAY_OF_WEEK = "startDayOfWeek";
    public static final String SIX_WEEKS_IN_CALENDAR = "sixWeeksInCalendar";
    public static final String SQUARE_TEXT_VIEW_CELL = "squareTextViewCell";
    public static final String THEME_RESOURCE = "themeResource";

    private static final String DATE_FORMAT = "YYYY-MM-DD";

    public int month = -1;
    public int year = -1;
    protected String dialogTitle;
    protected ArrayList<DateTime> disableDates = new ArrayList<>();
    /**
     * Only kept and saved; the grid never marks these days, while the library draws selected dates
     * in a selected cell state.
     */
    protected ArrayList<DateTime> selectedDates = new ArrayList<>();
    protected DateTime minDateTime;
    protected DateTime maxDateTime;
    protected final List<DateTime> dateInMonthsList = new ArrayList<>();
    protected final Map<DateTime, Drawable> backgroundForDateTimeMap = new HashMap<>();
    protected final Map<DateTime, Integer> textColorForDateTimeMap = new HashMap<>();
    protected int startDayOfWeek = SUNDAY;
    /**
     * Read and saved but never acted on, since there is no pager; in the library, false stops
     * swiping between months.
     */
    protected boolean enableSwipe = true;
    protected boolean showNavigationArrows = true;
    protected boolean squareTextViewCell;
    private boolean sixWeeksInCalendar = true;
    private int themeResource;
    private CaldroidListener caldroidListener;

    private TextView monthTitleTextView;
    private DayAdapter dayAdapter;

    public void setCaldroidListener(CaldroidListener caldroidListener) {
        this.caldroidListener = caldroidListener;
    }

    public boolean isSixWeeksInCalendar() {
        return sixWeeksInCalendar;
    }

    public Map<DateTime, Drawable> getBackgroundForDateTimeMap() {
        return backgroundForDateTimeMap;
    }

    public Map<DateTime, Integer> getTextColorForDateTimeMap() {
        return textColorForDateTimeMap;
    }

    /** Replaces the text colour map; an empty or null map leaves it as it is. */
    public void setTextColorForDates(Map<Date, Integer> textColorForDateMap) {
        if (textColorForDateMap == null || textColorForDateMap.isEmpty()) {
            return;
        }
        textColorForDateTimeMap.clear();
        for (Map.Entry<Date, Integer> entry : textColorForDateMap.entrySet()) {
            textColorForDateTimeMap.put(toDateTime(entry.getKey()), entry.getValue());
        }
    }

    /** Replaces the background map; an empty or null map leaves it as it is. */
    public void setBackgroundDrawableForDates(Map<Date, Drawable> backgroundForDateMap) {
        if (backgroundForDateMap == null || backgroundForDateMap.isEmpty()) {
            return;
        }
        backgroundForDateTimeMap.clear();
        for (Map.Entry<Date, Drawable> entry : backgroundForDateMap.entrySet()) {
            backgroundForDateTimeMap.put(toDateTime(entry.getKey()), entry.getValue());
        }
    }

    /** The state under the argument keys, so it can be passed back as arguments. */
    public Bundle getSavedStates() {
        Bundle bundle = new Bundle();
        bundle.putInt(MONTH, month);
        bundle.putInt(YEAR, year);
        if (dialogTitle != null) {
            bundle.putString(DIALOG_TITLE, dialogTitle);
        }
        if (!selectedDates.isEmpty()) {
            bundle.putStringArrayList(SELECTED_DATES, toStrings(selectedDates));
        }
        if (!disableDates.isEmpty()) {
            bundle.putStringArrayList(DISABLE_DATES, toStrings(disableDates));
        }
        if (minDateTime != null) {
            bundle.putString(MIN_DATE, minDateTime.format(DATE_FORMAT));
        }
        if (maxDateTime != null) {
            bundle.putString(MAX_DATE, maxDateTime.format(DATE_FORMAT));
        }
        bundle.putBoolean(SHOW_NAVIGATION_ARROWS, showNavigationArrows);
        bundle.putBoolean(ENABLE_SWIPE, enableSwipe);
        bundle.putInt(START_DAY_OF_WEEK, startDayOfWeek);
        bundle.putBoolean(SIX_WEEKS_IN_CALENDAR, sixWeeksInCalendar);
        bundle.putInt(THEME_RESOURCE, themeResource);
        Bundle args = getArguments();
        if (args != null && args.containsKey(SQUARE_TEXT_VIEW_CELL)) {
            bundle.putBoolean(SQUARE_TEXT_VIEW_CELL, args.getBoolean(SQUARE_TEXT_VIEW_CELL));
        }
        return bundle;
    }

    public void saveStatesToKey(Bundle outState, String key) {
        outState.putBundle(key, getSavedStates());
    }

    /** Shows the month of dateTime, unless it is the month already shown. */
    public void moveToDateTime(DateTime dateTime) {
        DateTime firstOfMonth = new DateTime(year, month, 1, 0, 0, 0, 0);
        if (dateTime.lt(firstOfMonth) || dateTime.gt(firstOfMonth.getEndOfMonth())) {
            setCalendarDateTime(dateTime);
        }
    }

    /** Shows the month of dateTime and tells the listener. */
    public void setCalendarDateTime(DateTime dateTime) {
        month = dateTime.getMonth();
        year = dateTime.getYear();
        if (caldroidListener != null) {
            caldroidListener.onChangeMonth(month, year);
        }
        refreshView();
    }

    public void prevMonth() {
        setCalendarDateTime(new DateTime(year, month, 1, 0, 0, 0, 0).minus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay));
    }

    public void nextMonth() {
        setCalendarDateTime(new DateTime(year, month, 1, 0, 0, 0, 0).plus(0, 1, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay));
    }

    /** Rebuilds the title and the day cells; does nothing before month and year are known. */
    public void refreshView() {
        if (month == -1 || year == -1) {
            return;
        }
        buildDays();
        if (monthTitleTextView != null) {
            Calendar first = Calendar.getInstance();
            first.clear();
            first.set(year, month - 1, 1);
            long millis = first.getTimeInMillis();
            String title = DateUtils.formatDateTime(monthTitleTextView.getContext(), millis,
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR);
            monthTitleTextView.setText(title.toUpperCase(Locale.getDefault()));
        }
        if (dayAdapter != null) {
            dayAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = themeResource != 0
                ? new ContextThemeWrapper(inflater.getContext(), themeResource) : inflater.getContext();
        if (getDialog() != null && dialogTitle != null) {
            getDialog().setTitle(dialogTitle);
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        // The arrows are plain text buttons here; the library's arrows are drawables from its
        // theme.
        Button leftArrow = new Button(context);
        leftArrow.setText("<");
        leftArrow.setOnClickListener(v -> prevMonth());
        monthTitleTextView = new TextView(context);
        monthTitleTextView.setGravity(Gravity.CENTER);
        Button rightArrow = new Button(context);
        rightArrow.setText(">");
        rightArrow.setOnClickListener(v -> nextMonth());
        int arrowVisibility = showNavigationArrows ? View.VISIBLE : View.INVISIBLE;
        leftArrow.setVisibility(arrowVisibility);
        rightArrow.setVisibility(arrowVisibility);
        titleRow.addView(leftArrow);
        titleRow.addView(monthTitleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleRow.addView(rightArrow);
        root.addView(titleRow);

        LinearLayout weekdayRow = new LinearLayout(context);
        String[] weekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView weekday = new TextView(context);
            weekday.setGravity(Gravity.CENTER);
            weekday.setText(weekdays[(startDayOfWeek - 1 + i) % 7 + 1].toUpperCase(Locale.getDefault()));
            weekdayRow.addView(weekday, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(weekdayRow);

        GridView dateGridView = new GridView(context);
        dateGridView.setNumColumns(7);
        dayAdapter = new DayAdapter();
        dateGridView.setAdapter(dayAdapter);
        dateGridView.setOnItemClickListener((parent, view, position, id) -> {
            DateTime dateTime = dateInMonthsList.get(position);
            if (caldroidListener != null && !isDisabled(dateTime)) {
                caldroidListener.onSelectDate(toDate(dateTime), view);
            }
        });
        dateGridView.setOnItemLongClickListener((parent, view, position, id) -> {
            DateTime dateTime = dateInMonthsList.get(position);
            if (caldroidListener != null && !isDisabled(dateTime)) {
                caldroidListener.onLongClickDate(toDate(dateTime), view);
            }
            return true;
        });
        root.addView(dateGridView);

        refreshView();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (caldroidListener != null) {
            caldroidListener.onCaldroidViewCreated();
        }
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            month = args.getInt(MONTH, -1);
            year = args.getInt(YEAR, -1);
            dialogTitle = args.getString(DIALOG_TITLE);
            showNavigationArrows = args.getBoolean(SHOW_NAVIGATION_ARROWS, true);
            enableSwipe = args.getBoolean(ENABLE_SWIPE, true);
            startDayOfWeek = args.getInt(START_DAY_OF_WEEK, SUNDAY);
            if (startDayOfWeek > 7) {
                startDayOfWeek = startDayOfWeek % 7;
            }
            sixWeeksInCalendar = args.getBoolean(SIX_WEEKS_IN_CALENDAR, true);
            squareTextViewCell = args.getBoolean(SQUARE_TEXT_VIEW_CELL, true);
            themeResource = args.getInt(THEME_RESOURCE, 0);
            selectedDates = fromStrings(args.getStringArrayList(SELECTED_DATES));
            disableDates = fromStrings(args.getStringArrayList(DISABLE_DATES));
            String minDate = args.getString(MIN_DATE);
            minDateTime = minDate != null ? new DateTime(minDate) : null;
            String maxDate = args.getString(MAX_DATE);
            maxDateTime = maxDate != null ? new DateTime(maxDate) : null;
        }
        if (month == -1 || year == -1) {
            DateTime today = DateTime.today(TimeZone.getDefault());
            month = today.getMonth();
            year = today.getYear();
        }
    }

    /** The days of the shown weeks, from the week start on or before the 1st. */
    private void buildDays() {
        dateInMonthsList.clear();
        DateTime firstOfMonth = new DateTime(year, month, 1, 0, 0, 0, 0);
        DateTime lastOfMonth = firstOfMonth.getEndOfMonth();
        int daysBefore = (firstOfMonth.getWeekDay() - startDayOfWeek + 7) % 7;
        DateTime day = firstOfMonth.minusDays(daysBefore);
        int weeks = sixWeeksInCalendar ? 6 : (daysBefore + lastOfMonth.getDay() + 6) / 7;
        for (int i = 0; i < weeks * 7; i++) {
            dateInMonthsList.add(day);
            day = day.plusDays(1);
        }
    }

    private boolean isDisabled(DateTime dateTime) {
        return (minDateTime != null && dateTime.lt(minDateTime))
                || (maxDateTime != null && dateTime.gt(maxDateTime))
                || disableDates.contains(dateTime);
    }

    private static DateTime toDateTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new DateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0, 0);
    }

    private static Date toDate(DateTime dateTime) {
        return new Date(dateTime.getMilliseconds(TimeZone.getDefault()));
    }

    private static ArrayList<String> toStrings(List<DateTime> dateTimes) {
        ArrayList<String> strings = new ArrayList<>();
        for (DateTime dateTime : dateTimes) {
            strings.add(dateTime.format(DATE_FORMAT));
        }
        return strings;
    }

    private static ArrayList<DateTime> fromStrings(List<String> strings) {
        ArrayList<DateTime> dateTimes = new ArrayList<>();
        if (strings != null) {
            for (String string : strings) {
                dateTimes.add(new DateTime(string));
            }
        }
        return dateTimes;
    }

    /** One text cell per day; days outside the month and disabled days are grey. */
    private final class DayAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dateInMonthsList.size();
        }

        @Override
        public Object getItem(int position) {
            return dateInMonthsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            DateTime dateTime = dateInMonthsList.get(position);
            cell.setGravity(Gravity.CENTER);
            cell.setText(String.valueOf(dateTime.getDay()));
            if (squareTextViewCell) {
                cell.setMinHeight(parent.getWidth() / 7);
            }
            Integer textColorRes = textColorForDateTimeMap.get(dateTime);
            if (textColorRes != null) {
                cell.setTextColor(parent.getContext().getColor(textColorRes));
            } else if (dateTime.getMonth() != month || isDisabled(dateTime)) {
                cell.setTextColor(Color.GRAY);
            } else {
                // Colours are fixed black and grey rather than taken from the theme as in the
                // library's cells, and today gets no mark here, while the library highlights it.
                cell.setTextColor(Color.BLACK);
            }
            cell.setBackground(backgroundForDateTimeMap.get(dateTime));
            return cell;
        }
    }
}
