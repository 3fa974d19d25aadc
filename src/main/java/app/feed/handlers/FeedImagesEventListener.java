package app.feed.handlers;

import app.holder.FeedPostAddedEvent;
import app.holder.FeedPostChangedEvent;
import app.holder.FeedPostRemovedEvent;
import app.presenter.EventBusSubscriber;

/**
 * Event-bus subscriber for feed posts being added, changed or removed.
 */
public interface FeedImagesEventListener extends EventBusSubscriber {

    void onEventMainThread(FeedPostChangedEvent event);

    void onEventMainThread(FeedPostRemovedEvent event);

    void onEventMainThread(FeedPostAddedEvent event);
}
