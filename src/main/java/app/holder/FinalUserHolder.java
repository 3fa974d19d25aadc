/*
 * Immutable wrapper holding one EHFeedUser, assigned once in the constructor.
 */
package app.holder;

import com.application.hunting.dao.EHFeedUser;

public final class FinalUserHolder
{
    public final EHFeedUser user;
    public FinalUserHolder(EHFeedUser user)
    {
        this.user = user;
    }
}
