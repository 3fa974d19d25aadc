/*
 * Image presenter for a profile feed. It holds the shown user's id and the logged-in user's id,
 * which OwnProfileFeedFragment compares. ownUserId is read once at construction and is null when
 * nobody is logged in. Each feed post event reloads the images with loadImages(false).
 */
package app.feed;

import com.application.hunting.AppPreferences;
import com.application.hunting.feed.FeedImagesPresenter;
import com.application.hunting.network.model.UserInfo;

import app.holder.FeedPostAddedEvent;
import app.holder.FeedPostChangedEvent;
import app.holder.FeedPostRemovedEvent;

public final class FeedProfilePresenterState extends FeedImagesPresenter implements FeedEventBusListener {

    public final Long feedUserId;

    public final Long ownUserId;

    public FeedProfilePresenterState(Long feedUserId)
    {
        this.feedUserId = feedUserId;
        UserInfo user = AppPreferences.getLoggedUser();

        Long userId;
        if (user != null) {
            userId = user.getId();
        } else {
            userId = null;
        }

        // A null ownUserId never equals the feed id, so the fragment then treats the feed as
        // another user's.
        ownUserId = userId;
    }


    /**
     * A post of the feed was added, changed or removed, so the profile's images are loaded
     * again.
     */
    @Override
    public void onEventMainThread(FeedPostChangedEvent event) {
        loadImages(false);
    }

    @Override
    public void onEventMainThread(FeedPostRemovedEvent event) {
        loadImages(false);
    }

    @Override
    public void onEventMainThread(FeedPostAddedEvent event) {
        loadImages(false);
    }
}
