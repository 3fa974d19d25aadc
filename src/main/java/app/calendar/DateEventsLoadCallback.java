/*
 * Takes either a list of events for one date or a report-update result, and routes it by kind.
 * Kind 0 targets a CalendarPresenter: the events become teamEvents, are sorted by title and, if a
 * view is attached, are shown for the Date held in date. Any other kind targets a
 * ReportInfoPresenter2: it hides loading and posts a ReportUpdatedEvent carrying date as a Long.
 * Errors go to the matching presenter's showError.
 */
package app.calendar;

import app.calendar.adapter.CalendarEventAdapter;
import app.velvodex.events.ReportUpdatedEvent;
import app.velvodex.ui.ReportInfoPresenter2;
import network.BaseCallback;
import app.presenter.BasePresenter;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.calendar.CalendarFragment;
import com.application.hunting.utils.EventTitleComparator;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class DateEventsLoadCallback extends BaseCallback {

    /**
     * Held as Object because its type depends on kind: a Date for kind 0 and a Long otherwise; a
     * mismatched pair throws ClassCastException on success.
     */
    public final Object        date;
    public final BasePresenter target;
    public final int           kind;


    public DateEventsLoadCallback(BasePresenter presenter, Object displayDate,
                                  int k) {
        super(null);
        this.kind = k;
        this.target = presenter;
        this.date   = displayDate;
    }

    @Override
    public void onError(EHAPIError error) {
        switch ( kind ) {
            case 0:
                ((CalendarPresenter) target).showError( error, false );
                break;
            default:
                ((ReportInfoPresenter2) target).showError( error, false );
                break;
        }
    }

    @Override
    public void onSuccess(Object O) {
        switch ( kind ) {
            case 0: {
                List<EHCalendarEvent> events = (List<EHCalendarEvent>) O;
                CalendarPresenter presenter = (CalendarPresenter) target;
                // teamEvents is assigned before the sort, so the stored list is the one sorted in
                // place.
                presenter.teamEvents = events;
                Collections.sort(events, new EventTitleComparator());
                // While detached, the sorted events are still kept in teamEvents but nothing is
                // shown.
                if (presenter.isAttached()) {
                    presenter.hideLoading();
                    // The view passes through ButtonClickListener only to be cast again to
                    // CalendarFragment, so it must be both.
                    ButtonClickListener view = (ButtonClickListener) presenter.view;
                    List<EHCalendarEvent> teamEvents = presenter.teamEvents;
                    CalendarFragment fragment = (CalendarFragment) view;
                    fragment.showSelectedDate((Date) date);
                    CalendarEventAdapter adapter = fragment.eventsAdapter;
                    adapter.events = teamEvents;
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            default: {
                // Loading is hidden and the event is posted on the presenter's registry whether or
                // not a view is attached.
                BasePresenter presenter = (ReportInfoPresenter2) target;
                presenter.hideLoading();
                ReportUpdatedEvent event = new ReportUpdatedEvent((Long) date);
                presenter.registry.post(event);
                break;
            }
        }

    }
}
