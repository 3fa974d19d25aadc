/*
 * Mutable slot for an EHFeedUser; the no-argument constructor leaves it empty.
 */
package app.holder;

import com.application.hunting.dao.EHFeedUser;

public final class UserSlot
{
    public EHFeedUser user;

    public UserSlot()
    {
    }
}
