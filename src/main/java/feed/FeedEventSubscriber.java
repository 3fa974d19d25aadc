/*
 * Interface that redeclares eight main-thread event handlers from FeedEventListener unchanged, one
 * overload per event type, from messaging events and id holders to errors and feed entries;
 * FeedContentFragment takes on this contract.
 */
package feed;

import app.calendar.model.IdHolder;
import app.calendar.model.IdPair;
import app.errors2.ErrorHolder;
import app.errors2.ThrowableHolder;
import app.feed.handlers.FeedEventListener;
import app.holder.FeedEntryFlagHolder;
import app.holder.FeedEntryHolder;
import app.holder.MutableLongBox;
import app.hunting.messaging.MessagingEvent;

public interface FeedEventSubscriber extends FeedEventListener {

    @Override
    void onEventMainThread(MessagingEvent message);

    @Override
    void onEventMainThread(IdHolder event);

    @Override
    void onEventMainThread(IdPair event);

    @Override
    void onEventMainThread(ErrorHolder event);

    @Override
    void onEventMainThread(ThrowableHolder event);

    @Override
    void onEventMainThread(MutableLongBox event);

    @Override
    void onEventMainThread(FeedEntryHolder event);

    @Override
    void onEventMainThread(FeedEntryFlagHolder event);
}
