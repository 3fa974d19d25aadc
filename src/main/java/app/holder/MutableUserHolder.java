/*
 * Mutable holder for an EHFeedUser that starts out null.
 */
package app.holder;

import com.application.hunting.dao.EHFeedUser;

public final class MutableUserHolder
{
    public EHFeedUser user;
}
