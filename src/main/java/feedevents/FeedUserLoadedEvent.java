package feedevents;

import com.application.hunting.dao.EHFeedUser;

/**
 * Posted when the current user's feed profile has been loaded.
 */
public final class FeedUserLoadedEvent {

    /**
     * The loaded profile.
     */
    public final EHFeedUser user;

    public FeedUserLoadedEvent(EHFeedUser user) {
        this.user = user;
    }
}
