package app.feed.handlers;

import app.calendar.model.IdHolder;
import app.calendar.model.IdPair;
import app.errors2.ErrorHolder;
import app.errors2.ThrowableHolder;
import holder.FeedRefreshEvent;
import app.holder.FeedEntryFlagHolder;
import app.holder.MutableLongBox;
import app.hunting.messaging.MessagingEvent;
import app.presenter.EventBusSubscriber;

/**
 * Payload types sent by the feed callbacks, e.g. MutableLongBox after a delete and
 * FeedEntryFlagHolder after a comment reload.
 */
public interface FeedEventListener extends EventBusSubscriber {

	void onDataReady();

	void onEventMainThread(FeedEntryFlagHolder holder);

	void onEventMainThread(IdHolder holder);

	void onEventMainThread(IdPair holder);

	void onEventMainThread(ErrorHolder holder);

	void onEventMainThread(ThrowableHolder holder);

	void onEventMainThread(MessagingEvent event);

	void onEventMainThread(MutableLongBox box);

	void onEventMainThread(FeedRefreshEvent holder);

}
