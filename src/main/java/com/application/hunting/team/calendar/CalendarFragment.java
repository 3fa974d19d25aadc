/*
 * Shows a month calendar with a list of events, a selected-date label, a today button, a
 * create-event button and an offline warning, and passes most work to a CalendarPresenter. The
 * presenter is created in onViewCreated, attached in onInitialize and detached in onDestroy.
 * onBecomeVisible and onBecomeInvisible start and stop its updates. The create button opens the
 * edit fragment with request code 7001, and a successful result reloads the saved event through
 * the presenter's ApiClient. The current year, month and selected date are saved to preferences as
 * JSON when the fragment is destroyed.
 */
package com.application.hunting.team.calendar;

import app.calendar.adapter.CalendarEventAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.calendar.BaseCalendarFragment;
import app.calendar.CalendarListener;
import app.calendar.CalendarPresenter;
import app.calendar.CalendarViewContract;
import app.calendar.ReportLoadCallback;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.utils.DateFormatUtils;
import com.google.gson.Gson;

import util.CollectionUtils;


import app.map.LazyLoadFragment;

import java.util.ArrayList;
import java.util.Date;

import network.NetworkStatus;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;

/**
 * Displays the calendar containing pre-planed hunting events/assembly
 */
public class CalendarFragment extends LazyLoadFragment implements CalendarViewContract, CalendarListener {

    @BindView(R.id.calendarEventsRecyclerView)
    public RecyclerView eventsRecyclerView;
    @BindView(R.id.txtSelectedDate)
    public TextView txtSelectedDate;
    @BindView(R.id.calendarOptionsContainer)
    public ViewGroup calendarOptionsContainer;
    @BindView(R.id.todayButton)
    public Button todayButton;
    @BindView(R.id.createEventButton)
    public Button createEventButton;
    @BindView(R.id.no_network_connection_warning)
    public View noNetworkConnectionWarning;

    /**
     * Its view field is this fragment while attached, and several methods cast presenter.view back
     * to CalendarFragment.
     */
    public CalendarPresenter presenter;
    public Unbinder unbinder;

    public BaseCalendarFragment calendarView;
    public CalendarEventAdapter eventsAdapter;

    /**
     * Returns a new snapshot on each call, so later changes to the calendar view do not alter a
     * snapshot already taken.
     */
    public final CalendarData currentCalendarData() {
        return new CalendarData(calendarView.getYear(),
                calendarView.getMonth(), calendarView.getSelectedDate());
    }

    public final void updateOptionsVisibility() {
        // The create button is hidden for the guest role and disabled when the presenter reports
        // no network.
        calendarOptionsContainer.setVisibility(View.VISIBLE);

        View vw = createEventButton;
        vw.setVisibility(AppPreferences.hasGuestRole() ? View.GONE : View.VISIBLE);
        createEventButton.setEnabled(presenter.isNetworkAvailable());
    }

    public final void updateNoNetworkWarning() {
        // A null event list is replaced with an empty one. The warning then shows only when there
        // are no month events and no network; for example, an empty month while online keeps it
        // hidden.
        if (presenter.monthEvents == null) {
            presenter.monthEvents = new ArrayList<>();
        }
        boolean b = CollectionUtils.isEmpty(presenter.monthEvents) &&
                !presenter.isNetworkAvailable();
        noNetworkConnectionWarning.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public final void showSelectedDate(Date selectedDate) {
        TextView vw = txtSelectedDate;
        // Formats with the localized date-time format in the default locale. A null date clears
        // the label to an empty string.
        DateTimeFormatter formatter = DateFormatUtils.getLocalizedDateTimeFormat().withLocale(java.util.Locale.getDefault());
        String text = "";
        if (selectedDate != null) {
            text = new DateTime(selectedDate.getTime()).toString(formatter);
        }
        vw.setText(text);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful 7001 result is handled, and the intent must carry the event id extra.
        // The 0L default is never used, because hasExtra is checked first.
        if (requestCode == 7001) {
            if (resultCode == Activity.RESULT_OK) {
                String extraKey = EditCalendarEventFragment.EXTRA_CALENDAR_EVENT_ID;
                closeFragment("com.application.hunting.team.calendar.EditCalendarEventFragment");

                final String idKey = EditCalendarEventFragment.EXTRA_CALENDAR_EVENT_ID;
                if (data.hasExtra(idKey)) {
                    // Submit event load request
                    final long calendarEventId = data.getLongExtra(idKey, 0L);
                    CalendarPresenter presenter = this.presenter;
                    Long eventId = calendarEventId;
                    // Cancels any pending month request before replacing it. The event is then
                    // loaded with a new ReportLoadCallback while progress is shown.
                    if (presenter.monthSubscription != null) {
                        presenter.monthSubscription.cancel();
                    }
                    presenter.monthSubscription = new ReportLoadCallback(presenter, 0);
                    presenter.showProgress();
                    ReportLoadCallback callback = presenter.monthSubscription;
                    ((ApiClient) presenter.networkHelper).loadCalendarEvent(eventId, callback);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calendar, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // unbinder is set in onViewCreated, so it is only present once the view has been created.
        if (unbinder != null) {
            // onDestroy may run without a created view, in which case there is nothing to unbind.
            unbinder.unbind();
        }

        // The calendar position is saved while the presenter is still attached. After that, the
        // view is cleared and the presenter detached, in that order.
        if (presenter.isAttached()) {
            CalendarData data = ((CalendarFragment) presenter.view).currentCalendarData();
            String json = new Gson().toJson(data);
            AppPreferences.prefs.edit().putString("initialCalendarDataPref", json).apply();
        }

        presenter.view = null;
        presenter.onViewDetached();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Intialize Unbinder before referencing bound views
        unbinder = ButterKnife.bind(this, view);

        // Initialize internal variables
        presenter = new CalendarPresenter();
        // The presenter starts with empty lists, refreshPending true and nothing loaded. It is
        // built before super.onViewCreated runs, so it already exists for any method here that the
        // superclass reaches.
        presenter.monthEvents = new ArrayList<>();
        presenter.teamEvents = new ArrayList<>();
        presenter.refreshPending = true;
        presenter.dialogShown = false;
        presenter.monthLoaded = false;

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        CalendarPresenter presenter = this.presenter;
        // Reloads the shown month only when all five conditions hold: the presenter exists, a
        // month has loaded before, the presenter is attached, its view is visible, and the network
        // is available.
        if (presenter != null && presenter.monthLoaded && presenter.isAttached() && ((Fragment) presenter.view).getUserVisibleHint()
                && presenter.isNetworkAvailable()) {
            CalendarData data = ((CalendarFragment) presenter.view).currentCalendarData();
            presenter.loadMonth(data.getMonth(), data.getYear());
        }
    }

    @OnClick
    public void onClick(final View view) {
        final int viewId = view.getId();
        if (viewId == R.id.todayButton) {
            // The today button moves the calendar view to today, but only while the presenter is
            // attached.
            if (presenter.isAttached()) {
                ((CalendarFragment) presenter.view).calendarView.syncToToday();
            }

        } else if (viewId == R.id.createEventButton) {
            // Reuses an edit fragment already present under the tag. Otherwise the selected date's
            // day, month and year are read in the default zone and rebuilt as midnight UTC, so the
            // new event starts on the same calendar day whatever the device offset.
            if (presenter.isAttached()) {
                CalendarFragment fragment = (CalendarFragment) presenter.view;
                String extraKey = EditCalendarEventFragment.EXTRA_CALENDAR_EVENT_ID;
                Fragment editFragment = fragment.getFragmentManager().findFragmentByTag("com.application.hunting.team.calendar.EditCalendarEventFragment");
                if (editFragment == null) {
                    Date selectedDate = fragment.currentCalendarData().getSelectedDate();
                    DateTime dateTime = new DateTime(selectedDate);
                    int year = dateTime.getYear();
                    int monthOfYear = dateTime.getMonthOfYear();
                    int dayOfMonth = dateTime.getDayOfMonth();
                    DateTimeZone zone = DateTimeZone.UTC;
                    editFragment = EditCalendarEventFragment.newInstance(null,
                            new DateTime(year, monthOfYear, dayOfMonth, 0, 0, zone));
                }
                editFragment.setTargetFragment(fragment, 7001);
                fragment.showDialogFragment(editFragment, "com.application.hunting.team.calendar.EditCalendarEventFragment");
            }
        }
    }

    @Override
    public final void onInitialize() {
        CalendarPresenter presenter = this.presenter;
        // The view must be set before onViewAttached runs.
        presenter.view = this;
        presenter.onViewAttached();
    }

    @Override
    public final void onBecomeVisible() {
        // Starts presenter updates while visible; onBecomeInvisible stops them.
        presenter.startUpdates();
    }

    @Override
    public final void onBecomeInvisible() {
        presenter.stopUpdates();
    }
}
