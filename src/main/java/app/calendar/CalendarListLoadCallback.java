/*
 * Handles the month's event list for CalendarPresenter. On success it stores the list as
 * monthEvents and sorts it by title. If a view is attached, it redraws the calendar and shows the
 * selected date's events. Those events come from the loaded list when the date lies inside the
 * requested range, or from a separate one-day query when a refresh is pending. It then marks the
 * month loaded and, when message counters add up to more than zero, reports that total for the
 * calendar category. Errors go to presenter.showError.
 */
package app.calendar;

import app.calendar.adapter.CalendarEventAdapter;
import app.hunting.messaging.MessageCounters;
import network.BaseCallback;
import network.RequestQueue;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.firebase.messaging.CloudMessageData$Category;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.QueryLongRangeCallable;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.team.calendar.CalendarFragment;
import com.application.hunting.utils.DateFormatUtils;
import com.application.hunting.utils.EventTitleComparator;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class CalendarListLoadCallback extends BaseCallback {

    public final CalendarPresenter presenter;
    public final DateTime rangeStart;
    public final DateTime rangeEnd;

    /**
     * serverStart and serverEnd are the bounds of the requested range; they are used only to test
     * whether the selected date lies inside it.
     */
    public CalendarListLoadCallback(CalendarPresenter presenter, DateTime serverStart, DateTime serverEnd) {
        super(null);
        this.presenter = presenter;
        this.rangeStart = serverStart;
        this.rangeEnd = serverEnd;
    }

    @Override
    public void onError(EHAPIError error) {
        this.presenter.showError( error, false );
    }

    @Override
    public void onSuccess(Object o) {
        List<EHCalendarEvent> calendarEvents = (List<EHCalendarEvent>) o;
        CalendarPresenter calendarPresenter = this.presenter;
        // The list is stored before it is sorted, so the presenter holds the same list object that
        // is then sorted in place.
        calendarPresenter.monthEvents = calendarEvents;
        Collections.sort(calendarEvents, new EventTitleComparator());
        boolean attached = calendarPresenter.isAttached();
        // networkHelper is cast to ApiClient for both requests below, so the presenter must hold
        // an ApiClient there.
        RequestQueue networkHelper = calendarPresenter.networkHelper;
        if (attached) {
            presenter.hideLoading();
            CalendarFragment calendarFragment = (CalendarFragment) presenter.view;
            calendarFragment.calendarView.updateDateEvents();
            calendarFragment.updateNoNetworkWarning();
            Date displayDate = ((CalendarFragment) presenter.view).currentCalendarData().getSelectedDate();
            long dateMillis = displayDate.getTime();
            DateTimeZone defaultZone = DateFormatUtils.cetZone;
            DateTimeZone startZone = DateFormatUtils.getSystemTimeZone();
            // The range start's UTC wall-clock time is read again as a time in the system zone, to
            // compare with the selected date. Example: 00:00 UTC on a device at UTC+2 becomes
            // 00:00 local, which is 22:00 UTC the day before.
            long sMillis = this.rangeStart.withZone(DateTimeZone.UTC).toLocalDateTime()
                    .toDateTime(startZone).getMillis();
            DateTimeZone endZone = DateFormatUtils.getSystemTimeZone();
            long eMillis = this.rangeEnd.withZone(DateTimeZone.UTC).toLocalDateTime()
                    .toDateTime(endZone).getMillis();
            // Both ends are inclusive, so a selected date exactly at eMillis still counts as
            // inside the loaded range.
            if (dateMillis >= sMillis && dateMillis <= eMillis) {
                // this is within the range - show all events of the current selected date
                ArrayList<EHCalendarEvent> selectedDateEvents =
                        (ArrayList<EHCalendarEvent>) (this.presenter.teamEvents = this.presenter.getEventsForDate(displayDate));
                CalendarFragment selectedFragment = (CalendarFragment) presenter.view;
                selectedFragment.showSelectedDate(displayDate);
                CalendarEventAdapter adapter = selectedFragment.eventsAdapter;
                adapter.events = selectedDateEvents;
                adapter.notifyDataSetChanged();
            } else if (presenter.refreshPending) {
                // outside the loaded range: load the events of the selected date separately
                if (presenter.eventsSubscription != null) {
                    // Only one one-day request is kept: the earlier eventsSubscription is
                    // cancelled before it is replaced below.
                    presenter.eventsSubscription.cancel();
                }
                DateTime startDate = new DateTime(displayDate);
                // This does the reverse of the range conversion: the local wall-clock time is read
                // as UTC. Example: 00:00 local on a UTC+2 device, stored as 22:00 UTC, becomes
                // 00:00 UTC.
                DateTime sysStartDate = startDate.withZone(DateFormatUtils.getSystemTimeZone())
                        .toLocalDateTime().toDateTime(DateTimeZone.UTC);
                // The window ends one millisecond before the next day, so it covers exactly one
                // day, from 00:00:00.000 to 23:59:59.999 UTC.
                DateTime eysStartDate = sysStartDate.plusDays(1).minusMillis(1);
                // Bounds are sent in whole seconds; integer division drops the milliseconds, so
                // the end 23:59:59.999 becomes 23:59:59.
                Long longS = sysStartDate.getMillis() / 1000L;
                Long longE = eysStartDate.getMillis() / 1000L;
                // Kind 0 makes DateEventsLoadCallback treat its target as a CalendarPresenter and
                // its date as a Date.
                presenter.eventsSubscription = new DateEventsLoadCallback(presenter, displayDate, 0);
                presenter.onEmpty();
                if (presenter.isNetworkAvailable()) {
                    DateEventsLoadCallback callback = presenter.eventsSubscription;
                    ApiClient dataManager = (ApiClient) networkHelper;
                    RequestUtilsKt.enqueueCall(new QueryLongRangeCallable(dataManager, longS, longE),
                            dataManager.createRequestTask(callback, true), callback);
                }
                else {
                    // When offline, the callback finishes at once with an empty list, so the
                    // selected date shows no events instead of waiting on a request.
                    presenter.eventsSubscription.onSuccess(new ArrayList<EHCalendarEvent>() );
                }

            }
            // Cleared after every attached load, whether the date was inside the range, the
            // separate query ran, or neither.
            presenter.refreshPending = false;
        }
        // Set even when no view is attached, so the month counts as loaded either way.
        this.presenter.monthLoaded = true;
        // The calendar category is updated only when the summed counters are above zero; a total
        // of zero sends no request.
        int indicatorCount = MessageCounters.totalOf(MessageCounters.getInstance().currentCounter);
        if (indicatorCount > 0) {
            CloudMessageData$Category category = CloudMessageData$Category.CALENDAR;
            CalendarNotifyCallback notifyCallback = new CalendarNotifyCallback(null);
            ((ApiClient) networkHelper).updateCategory(
                    category, indicatorCount, notifyCallback);
        }
    }
}
