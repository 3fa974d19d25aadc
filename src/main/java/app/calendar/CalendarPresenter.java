/*
 * Drives the team calendar screen. On attach it installs or reuses the calendar child fragment and
 * the event list. For premium users, loadMonth turns a month into the visible grid's time range
 * and requests events for it. Bus events remove, reload or redraw single events. Two lists are
 * kept: monthEvents, which getEventsForDate filters by day, and teamEvents, which refreshView
 * hands to the list adapter. detach cancels whichever of the three pending callbacks exist.
 */
package app.calendar;

import android.content.Context;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.QueryLongRangeCallable;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.team.calendar.CalendarData;
import com.application.hunting.team.calendar.CalendarFragment;
import com.application.hunting.utils.DrawableUtils;
import com.application.hunting.utils.EventTitleComparator;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import app.calendar.adapter.CalendarEventAdapter;
import app.calendar.model.IdPair;
import app.calendar.model.LongIdHolder;
import app.calendar.model.IdHolder;
import app.injection.AppComponent;
import eventbus.BusEvent;
import app.strings.TranslationManager;
import app.presenter.BasePresenter;

public final class CalendarPresenter extends BasePresenter implements CalendarEventBusListener {
    /**
     * Events of the loaded grid, filtered per day by getEventsForDate and trimmed by delete events
     * from the bus; when null, getEventsForDate returns an empty list and removeEvent skips it.
     */
    public List monthEvents;
    /**
     * Pending single-feed fetch started by a LongIdHolder event; an older one is cancelled before
     * it is replaced, and detach cancels it too.
     */
    public ReportLoadCallback monthSubscription;
    /**
     * List shown in the event RecyclerView; refreshView assigns this same reference to the
     * adapter, so later edits to it appear after the next notify.
     */
    public List teamEvents;
    public boolean refreshPending;
    /**
     * Limits the non-premium warning to one offer per presenter, even across reattachments.
     */
    public boolean dialogShown;
    public boolean monthLoaded;
    public DateEventsLoadCallback eventsSubscription;
    /**
     * Month-range load in flight; loadMonth cancels it before replacing it, and detach cancels it.
     */
    public CalendarListLoadCallback loadTask;

    /**
     * Deletes only the first event whose id equals the given id, then stops. A null list or id
     * does nothing, and events with a null id never match because equals is called on the given
     * id.
     */
    public static void removeEvent(Long id, List list) {
        if (list == null || id == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(((EHCalendarEvent) list.get(i)).getId())) {
                EHCalendarEvent event = (EHCalendarEvent) list.get(i);
                list.remove(i);
                return;
            }
        }
    }


    /**
     * Replaces the event with the same id in place, or appends it when none matches, then re-sorts
     * the whole list with EventTitleComparator. The event's id and the list must be non-null,
     * since equals is called on the first and size on the second.
     */
    public static void upsertEvent(EHCalendarEvent modelEvent, List list) {
        Long id = modelEvent.getId();
        boolean added = false;
        for (int i = 0; i < list.size(); i++) {
            Long eid = ((EHCalendarEvent) list.get(i)).getId();
            if (id.equals(eid)) {
                list.set(i, modelEvent);
                added = true;
                break;
            }
        }
        if (!added) {
            list.add(modelEvent);
        }
        Collections.sort(list, new EventTitleComparator());
    }

    /**
     * Collects events whose local span contains the given instant, inclusive at both ends, by
     * comparing raw milliseconds; events without a start are skipped.
     */
    public final ArrayList getEventsForDate(Date date) {
        ArrayList events = new ArrayList();
        if (date == null || this.monthEvents == null) {
            return events;
        }
        long a = date.getTime();
        for (final EHCalendarEvent event : (List<EHCalendarEvent>) this.monthEvents) {
            final Long startDate = event.getStartAsLocal();
            Long endDate = event.getEndAsLocal();
            if (startDate != null) {
                // A missing end, or one before the start, shrinks the event to its start: start
                // 1000 with end 500 becomes 1000 to 1000, so only a date of exactly 1000 matches.
                if (endDate == null || endDate < startDate) {
                    endDate = startDate;
                }
                if (a >= startDate && a <= endDate) {
                    events.add(event);
                }
            }
        }
        return events;
    }

    /**
     * Takes the month (1 to 12) as i and the year as i2, in the order the Joda DateTime
     * constructor uses them. It turns them into the first and last instant, in UTC, of the grid
     * the calendar shows.
     */
    public final void loadMonth(int i, int i2) {
        if (isAttached()) {
            // first day of week converted to Joda's ISO day-of-week numbering
            int firstDayOfWeek = (Calendar.getInstance().getFirstDayOfWeek() + 5) % 7 + 1;
            DateTimeZone utc = DateTimeZone.UTC;
            DateTime dateTime = new DateTime(i2, i, 1, 0, 0, utc);
            // Days to step back from the 1st to reach the grid's first column, wrapped into 0 to
            // 6. A month starting on Wednesday (3) with Sunday-first weeks (7) gives 3 - 7 = -4,
            // then 3, so the grid starts on the Sunday before.
            int dayOfWeek = dateTime.getDayOfWeek() - firstDayOfWeek;
            if (dayOfWeek < 0) {
                dayOfWeek += 7;
            }
            DateTime dateTime2 = dateTime.minusDays(dayOfWeek);
            boolean z = ((CalendarFragment)
                    this.view).calendarView.isSixWeeksInCalendar();
            int firstDayOfWeek2 = (Calendar.getInstance().getFirstDayOfWeek() + 5) % 7 + 1;
            DateTime dateTime3 = new DateTime(i2, i, 1, 0, 0, utc);
            int dayOfWeek2 = dateTime3.getDayOfWeek() - firstDayOfWeek2;
            if (dayOfWeek2 < 0) {
                dayOfWeek2 += 7;
            }
            // The grid end is computed again from the same month start, as five or six whole weeks
            // later depending on the calendar fragment's setting.
            DateTime dateTime4 = dateTime3.minusDays(dayOfWeek2).plusDays((z ? 6 : 5) * 7);
            // If that end still falls inside the month, the grid gets one more week. With
            // Monday-first weeks, a 31-day month starting on Sunday begins its grid six days
            // early, so 35 days later is the 30th and a week is added.
            if (dateTime4.getMonthOfYear() == i) {
                dateTime4 = dateTime4.plusDays(7);
            }
            // Stepping back one millisecond makes the range end just before the next grid's first
            // day instead of on it.
            DateTime dateTime5 = dateTime4.minus(1L);
            if (AppPreferences.isUserPremium()) {
                CalendarListLoadCallback calendarListLoadTask = this.loadTask;
                if (calendarListLoadTask != null) {
                    calendarListLoadTask.cancel();
                }
                // The query takes epoch seconds, so the millisecond bounds are divided by 1000.
                Long from = dateTime2.getMillis() / 1000;
                Long to = dateTime5.getMillis() / 1000;
                this.loadTask = new CalendarListLoadCallback(this, dateTime2, dateTime5);
                showLoading();
                // Offline, the callback is completed at once with an empty list instead of a
                // request, so its success handling still runs, with no events.
                if (isNetworkAvailable()) {
                    CalendarListLoadCallback callback = this.loadTask;
                    ApiClient apiClient = (ApiClient) this.networkHelper;
                    RequestUtilsKt.enqueueCall(new QueryLongRangeCallable(apiClient, from, to),
                            apiClient.createRequestTask(callback, true), callback);
                } else {
                    this.loadTask.onSuccess(new ArrayList());
                }
            } else {
                // Non-premium users get no load; the calendar markings and the network warning are
                // only redrawn.
                CalendarFragment calendarFragment = (CalendarFragment) this.view;
                calendarFragment.calendarView.updateDateEvents();
                calendarFragment.updateNoNetworkWarning();
            }
            // Runs on both branches, because the shown month has changed.
            updateTodayButton();
        }
    }


    /**
     * Redraws the calendar markings and the warning, re-applies the selected date read before the
     * redraw, then rebinds the event list to teamEvents with a full dataset change.
     */
    public final void refreshView() {
        if (isAttached()) {
            Date selectedDate = ((CalendarFragment) this.view).currentCalendarData().getSelectedDate();
            CalendarFragment calendarFragment = (CalendarFragment) this.view;
            calendarFragment.calendarView.updateDateEvents();
            calendarFragment.updateNoNetworkWarning();
            ((CalendarFragment) this.view).showSelectedDate(selectedDate);
            CalendarFragment t0 = (CalendarFragment) this.view;
            List selectedEvents = this.teamEvents;
            CalendarEventAdapter adapter = t0.eventsAdapter;
            adapter.events = selectedEvents;
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Disables the Today button only when the selected date equals today's instant exactly and
     * today's month and year are the ones displayed. Any other state enables it, including today
     * selected while another month is shown.
     */
    public final void updateTodayButton() {
        if (isAttached()) {
            CalendarData i = ((CalendarFragment) this.view).currentCalendarData();
            DateTime y = DrawableUtils.getTodayDateTime();
            boolean z = true;
            if (i.getSelectedDate().equals(y.toDate()) && i.getYear() == y.getYear() && i.getMonth() == y.getMonthOfYear()) {
                z = false;
            }
            ((CalendarFragment) this.view).todayButton.setEnabled(z);
        }
    }

    @Override
    public final void onStart() {
        unregister();
        stopLifecycle();
    }

    @Override
    public final void onStop() {
        register();
        startLifecycle();
    }

    /** Sets up the calendar and the event list on the view just set. */
    public final void onViewAttached() {
        onAttach();
    }

    /** Cancels the loads in flight once the view is gone. */
    public final void onViewDetached() {
        detach();
    }

    /** While the calendar is visible it follows bus events and connectivity. */
    public final void startUpdates() {
        register();
        startLifecycle();
    }

    public final void stopUpdates() {
        unregister();
        stopLifecycle();
    }

    @Override
    public final void onAttach() {
        // Restores the saved calendar settings, attaches the calendar child fragment, builds the
        // event list, and offers the non-premium warning once.
        if (isAttached()) {
            CalendarFragment calendarFragment = (CalendarFragment) this.view;
            String string = AppPreferences.prefs.getString("initialCalendarDataPref", null);
            CalendarData calendarData = null;
            try {
                // A missing preference makes Gson return null, and malformed JSON is swallowed, so
                // in both cases the calendar fragment receives null data.
                calendarData = new Gson().fromJson(string, CalendarData.class);
            } catch (Exception unused) {
            }
            BaseCalendarFragment baseCalendarFragment;
            if (calendarFragment.getUserVisibleHint()) {
                calendarFragment.setNavigationVisible(false);
            }
            calendarFragment.updateOptionsVisibility();
            // The calendar child fragment is looked up by this tag, so one the child
            // FragmentManager restored is reused with a fresh listener and data rather than added
            // twice.
            final String calendarUIFragmentTag = CalendarFragment.class.getName() + ".a6.q";
            baseCalendarFragment = (BaseCalendarFragment) calendarFragment.getChildFragmentManager().findFragmentByTag(calendarUIFragmentTag);
            calendarFragment.calendarView = baseCalendarFragment;
            if (baseCalendarFragment == null) {
                CalendarFragmentImpl calendarFragmentImplementation = new CalendarFragmentImpl();
                calendarFragmentImplementation.listener = calendarFragment;
                calendarFragmentImplementation.calendarData = calendarData;
                calendarFragment.calendarView = calendarFragmentImplementation;
                FragmentManager fragmentManager = calendarFragment.getChildFragmentManager();
                final FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.calendarUIFragmentContainer, calendarFragment.calendarView, calendarUIFragmentTag);
                // commitNow attaches the new fragment synchronously, before initCalendar and
                // getSelectedDate are called on it below.
                transaction.commitNow();
            } else {
                baseCalendarFragment.setListener(calendarFragment);
                BaseCalendarFragment baseCalendarFragment3 = calendarFragment.calendarView;
                baseCalendarFragment3.setCalendarData(calendarData);
            }

            calendarFragment.calendarView.initCalendar();
            calendarFragment.showSelectedDate(calendarFragment.calendarView.getSelectedDate());
            // Vertical list (orientation 1), not reversed.
            calendarFragment.eventsRecyclerView.setLayoutManager(new LinearLayoutManager(calendarFragment.eventsRecyclerView.getContext(), 1, false));
            final List l = new ArrayList();
            CalendarEventAdapter eventListAdapter = new CalendarEventAdapter();
            eventListAdapter.events = null;
            int initState = EasyhuntApp.timeoutMillis;
            AppComponent component = AppComponent.getInstance();
            Context context = (Context) component.contextProvider.get();
            eventListAdapter.translationManager = (TranslationManager) component.translationManagerProvider.get();
            // The adapter starts on its own empty list; refreshView later points it at teamEvents.
            eventListAdapter.events = l;
            calendarFragment.eventsAdapter = eventListAdapter;
            // Stable ids have to be set before setAdapter, because RecyclerView refuses the change
            // once the adapter has observers.
            eventListAdapter.setHasStableIds(true);
            calendarFragment.eventsRecyclerView.setAdapter(calendarFragment.eventsAdapter);
            // A dialog already present under the same tag, such as one restored after recreation,
            // is not shown again, and the flag is set in either case.
            if (!AppPreferences.isUserPremium() && !this.dialogShown) {
                final Fragment t1 = (CalendarFragment) this.view;
                final FragmentManager fm2 = t1.getChildFragmentManager();
                String dialogTag = SimpleDialog.TAG;
                final String not_premium_team_dialog_tag = SimpleDialog.class.getName() + "NotPremiumTeamCalendar";
                if (fm2.findFragmentByTag(not_premium_team_dialog_tag) == null) {
                    SimpleDialog.newWithButtons(t1.getString(R.string.warning_not_premium_team_cant_see_calendar_title),
                            t1.getString(R.string.warning_not_premium_team_cant_see_calendar_message),
                            t1.getString(R.string.ok_button),
                            "", -1, null).show(fm2, not_premium_team_dialog_tag);
                }
                this.dialogShown = true;
            }
        }
    }

    @Override
    public final void detach() {
        // The base detach runs first; then each pending callback that exists is cancelled, and
        // null ones are skipped.
        super.detach();
        CalendarListLoadCallback calendarListLoadTask = this.loadTask;
        if (calendarListLoadTask != null) {
            calendarListLoadTask.cancel();
        }
        DateEventsLoadCallback eventsLoadCallback = this.eventsSubscription;
        if (eventsLoadCallback != null) {
            eventsLoadCallback.cancel();
        }
        ReportLoadCallback reportLoadSubscription = this.monthSubscription;
        if (reportLoadSubscription != null) {
            reportLoadSubscription.cancel();
        }
    }

    @Override
    public void onEventMainThread(IdPair idPair) {
        // Removes by the pair's first id from both lists. The lists change even when no view is
        // attached, while refreshView then does nothing.
        removeEvent(idPair.firstId, this.monthEvents);
        removeEvent(idPair.firstId, this.teamEvents);
        refreshView();
    }

    @Override
    public final void onConnectivityChanged(boolean isAvailable) {
        // Options and the warning follow every change; when the network is back, the month
        // currently shown is loaded again.
        if (isAttached()) {
            CalendarFragment calendarFragment = (CalendarFragment) this.view;
            calendarFragment.updateOptionsVisibility();
            calendarFragment.updateNoNetworkWarning();
            if (isNetworkAvailable()) {
                this.refreshPending = true;
                CalendarData i = ((CalendarFragment) this.view).currentCalendarData();
                loadMonth(i.getMonth(), i.getYear());
            }
        }
    }

    @Override
    public void onEventMainThread(LongIdHolder longIdHolder) {
        // With no team (id 0) or a guest role, nothing is fetched and the view is only redrawn.
        // Otherwise any earlier fetch is cancelled and one feed item is requested by id.
        if (AppPreferences.getTeamId() == 0 || AppPreferences.hasGuestRole()) {
            refreshView();
            return;
        }
        Long id = longIdHolder.id;
        ReportLoadCallback reportLoadSubscription = this.monthSubscription;
        if (reportLoadSubscription != null) {
            reportLoadSubscription.cancel();
        }
        this.monthSubscription = new ReportLoadCallback(this, 0);
        showLoading();
        ((ApiClient) this.networkHelper).fetchFeedById(id, this.monthSubscription);
    }

    @Override
    public void onEventMainThread(BusEvent busEvent) {
    }


    @Override
    public void onEventMainThread(IdHolder updatedEventId) {
        EHCalendarEvent eHCalendarEvent;
        // Redraws only the row holding the event with this id, found by its position in the
        // adapter's list; nothing happens when the list is null or no event matches.
        if (isAttached()) {
            CalendarFragment calendarFragment = (CalendarFragment) this.view;
            Long v = updatedEventId.id;
            CalendarEventAdapter adapter = calendarFragment.eventsAdapter;
            List list = adapter.events;
            int index = -1;
            if (list != null) {
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    eHCalendarEvent = (EHCalendarEvent) it.next();
                    if (eHCalendarEvent.getId().equals(v)) {
                        index = adapter.events.indexOf(eHCalendarEvent);
                        break;
                    }
                }
            }
            if (index >= 0) {
                adapter.notifyItemChanged(index);
            }
        }
    }


}
