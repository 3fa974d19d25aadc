package events;

import com.application.hunting.dao.EHFeedUser;

/**
 * Posted when a profile image is clicked; carries the profile whose image is shown.
 */
public final class ProfileImageClickEvent {

    /**
     * The profile whose image was clicked.
     */
    public EHFeedUser user;
}
