/*
 * Mutable cell holding an EHFeedUser reference, null by default.
 */
package app.holder;

import com.application.hunting.dao.EHFeedUser;

public final class UserCell
{
    public EHFeedUser user;
}
