/*
 * Immutable wrapper holding one FeedEntry, set once in the constructor.
 */
package app.holder;

import com.application.hunting.network.model.feed.FeedEntry;

public final class FeedEntryHolder
{
    public final FeedEntry entry;
    public FeedEntryHolder(FeedEntry feedentry)
    {
        entry = feedentry;
    }
}
