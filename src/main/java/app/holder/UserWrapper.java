/*
 * Immutable wrapper around one EHFeedUser, assigned once at construction.
 */
package app.holder;

import com.application.hunting.dao.EHFeedUser;

public final class UserWrapper
{
    public final EHFeedUser user;

    public UserWrapper(EHFeedUser ehfeeduser)
    {
        user = ehfeeduser;
    }
}
