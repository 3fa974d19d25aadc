/*
 * Narrows the image listener interface to the three feed post events (added, changed and removed),
 * each handled on the main thread.
 */
package app.feed;

import app.feed.handlers.FeedImagesEventListener;
import app.holder.FeedPostAddedEvent;
import app.holder.FeedPostChangedEvent;
import app.holder.FeedPostRemovedEvent;

public interface FeedEventBusListener extends FeedImagesEventListener {

    @Override
    void onEventMainThread(FeedPostChangedEvent event);

    @Override
    void onEventMainThread(FeedPostRemovedEvent event);

    @Override
    void onEventMainThread(FeedPostAddedEvent event);

}
