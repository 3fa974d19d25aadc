/*
 * Lists the main-thread event handlers a feed presenter must implement: language, messaging, sync
 * start and finish, support, notifications, user updates, and feed post and reload events. The
 * ones marked @Override come from FeedEventListener, and the language, support, UserHolder and
 * UserCell handlers are added here.
 */
package app.feed;

import app.feed.handlers.FeedEventListener;
import app.holder.FeedPostAddedEvent;
import app.holder.FeedPostChangedEvent;
import app.holder.FeedReloadEvent;
import app.holder.UserCell;
import app.holder.UserHolder;
import app.hunting.messaging.MessagingEvent;
import app.language.LanguageChangedEvent;
import app.notifications.NotificationEvent;
import app.notifications.NotificationReadEvent;
import app.support.SupportEvent;
import app.sync.SyncFinishedEvent;
import app.sync.SyncStartedEvent;

public interface FeedEventSubscriber extends FeedEventListener {

    void onEventMainThread(LanguageChangedEvent event);

    @Override
    void onEventMainThread(MessagingEvent event);

    @Override
    void onEventMainThread(SyncStartedEvent event);

    @Override
    void onEventMainThread(SyncFinishedEvent event);

    void onEventMainThread(SupportEvent event);

    @Override
    void onEventMainThread(NotificationEvent event);

    @Override
    void onEventMainThread(NotificationReadEvent event);

    /**
     * UserHolder and UserCell arrive as events themselves. FeedProfilePresenter uses UserHolder
     * for its own profile and UserCell for another user's.
     */
    void onEventMainThread(UserHolder event);

    @Override
    void onEventMainThread(FeedPostChangedEvent event);

    void onEventMainThread(UserCell event);

    @Override
    void onEventMainThread(FeedPostAddedEvent event);

    @Override
    void onEventMainThread(FeedReloadEvent event);

}
