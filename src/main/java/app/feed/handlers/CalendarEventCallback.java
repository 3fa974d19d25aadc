/*
 * Receives a calendar event loaded for a feed entry, hides loading, and republishes the event on
 * the presenter's registry inside an EventWithId carrying the entry id, so receivers know which
 * entry it belongs to. An error only hides loading.
 */
package app.feed.handlers;

import app.calendar.model.EventWithId;
import network.BaseCallback;

import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.feed.FeedPresenter;
import com.application.hunting.network.error.EHAPIError;

public final class CalendarEventCallback extends BaseCallback {

	public final FeedPresenter presenter;

	public final Long entryId;

	public CalendarEventCallback(FeedPresenter presenter, Long entryId) {
		super(null);
		this.presenter = presenter;
		this.entryId = entryId;
	}

	@Override
	public final void onError(EHAPIError error) {
		presenter.hideLoading();
	}

	@Override
	public final void onSuccess(Object data) {
		EHCalendarEvent event = (EHCalendarEvent) data;
		presenter.hideLoading();
		EventWithId holder = new EventWithId(event);
		holder.eventId = entryId;
		presenter.registry.post(holder);
	}

}
