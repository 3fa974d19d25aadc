/*
 * Declares the presenter contract FeedAdapter calls, plus one onEventMainThread overload per event
 * type the presenter receives as an event bus subscriber. FeedAdapter checks at run time whether
 * an implementation is also a FeedEventSubscriber to decide on the profile header.
 */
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
import app.holder.FeedEntryHolder;
import app.holder.FeedPostAddedEvent;
import app.holder.FeedPostChangedEvent;
import app.holder.FeedReloadEvent;
import app.hunting.messaging.MessageEvent;
import app.notifications.NotificationEvent;
import app.notifications.NotificationReadEvent;
import app.sync.SyncFinishedEvent;
import app.sync.SyncStartedEvent;
import counters.CountersUpdatedEvent;

public interface FeedEventListener extends EventBusSubscriber {

	void onDataReady();

	/**
	 * Matches the FeedEntryFlagHolder that CommentCallback and LocationCallback post after
	 * reloading an entry.
	 */
	void onEventMainThread(FeedEntryFlagHolder holder);

	void onEventMainThread(IdHolder holder);

	void onEventMainThread(IdPair holder);

	void onEventMainThread(ErrorHolder holder);

	void onEventMainThread(ThrowableHolder holder);

	void onEventMainThread(MessagingEvent event);

	/**
	 * Matches the MutableLongBox that DeleteFeedCallback posts with a deleted entry's id.
	 */
	void onEventMainThread(MutableLongBox box);

	void onEventMainThread(FeedRefreshEvent holder);

	void onEventMainThread(FeedReloadEvent event);

	void onEventMainThread(FeedPostAddedEvent event);

	void onEventMainThread(FeedPostChangedEvent event);

	void onEventMainThread(FeedEntryHolder event);

	void onEventMainThread(SyncStartedEvent event);

	void onEventMainThread(SyncFinishedEvent event);

	void onEventMainThread(NotificationEvent event);

	void onEventMainThread(NotificationReadEvent event);

	void onEventMainThread(MessageEvent event);

	void onEventMainThread(CountersUpdatedEvent event);

}
