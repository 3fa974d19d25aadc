/*
 * Immutable holder of one EHFeedUser, fixed at construction.
 */
package app.holder;

import com.application.hunting.dao.EHFeedUser;

public final class UserHolder
{
    public final EHFeedUser user;

    public UserHolder(EHFeedUser ehfeeduser)
    {
        user = ehfeeduser;
    }
}
