package events;

import com.application.hunting.dao.EHFeedUser;

/**
 * Asks the profile presenter to deny a follow request.
 */
public final class DenyFollowerEvent {

    /**
     * The profile of the user who asked to follow.
     */
    public final EHFeedUser user;

    public DenyFollowerEvent(EHFeedUser user) {
        this.user = user;
    }
}
