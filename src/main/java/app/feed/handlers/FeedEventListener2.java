/*
 * Declares the main-thread event handlers a feed images presenter subscribes to on the event bus,
 * one overload per event type, plus the pull-to-refresh hook.
 */
package app.feed.handlers;

import app.holder.FeedImagesEvent;
import app.holder.LongBox;
import app.holder.MutableLongBox;
import app.holder.RefreshEvent;
import app.presenter.EventBusSubscriber;

public interface FeedEventListener2 extends EventBusSubscriber {

    void onEventMainThread(MutableLongBox event);

    void onEventMainThread(LongBox event);

    void onEventMainThread(FeedImagesEvent event);

    void onEventMainThread(RefreshEvent event);

    /** Pull-to-refresh on the images grid. */
    void onRefresh();
}
