/*
 * Mutable cell for one EHFeedUser reference, null until assigned.
 */
package app.holder;

import com.application.hunting.dao.EHFeedUser;

public final class MutableUserCell
{
    public EHFeedUser user;
}
