/*
 * Immutable pair of a FeedEntry and a boolean flag, both fixed at construction.
 */
package app.holder;

import com.application.hunting.network.model.feed.FeedEntry;

public final class FeedEntryFlagHolder
{
    public final FeedEntry entry;
    public final boolean flag;

    public FeedEntryFlagHolder(FeedEntry feedentry, boolean flag1)
    {
        entry = feedentry;
        flag = flag1;
    }
}
