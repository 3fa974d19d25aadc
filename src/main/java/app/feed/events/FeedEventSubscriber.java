/*
 * Groups eight main-thread event handlers redeclared from FeedEventListener, one per event type:
 * messages, id holders, id pairs, errors, throwables, long boxes, feed refreshes and entry flags.
 * SinglePostFeedFragment implements this interface.
 */
package app.feed.events;

import app.calendar.model.IdHolder;
import app.calendar.model.IdPair;
import app.errors2.ErrorHolder;
import app.errors2.ThrowableHolder;
import app.feed.handlers.FeedEventListener;
import holder.FeedRefreshEvent;
import app.holder.FeedEntryFlagHolder;
import app.holder.MutableLongBox;
import app.hunting.messaging.MessageEvent;

public interface FeedEventSubscriber extends FeedEventListener {

	@Override
	void onEventMainThread(MessageEvent evt);

	@Override
	void onEventMainThread(IdHolder evt);

	@Override
	void onEventMainThread(IdPair evt);

	@Override
	void onEventMainThread(ErrorHolder evt);

	@Override
	void onEventMainThread(ThrowableHolder evt);

	@Override
	void onEventMainThread(MutableLongBox evt);

	@Override
	void onEventMainThread(FeedRefreshEvent entity);

	@Override
	void onEventMainThread(FeedEntryFlagHolder flag);
}
