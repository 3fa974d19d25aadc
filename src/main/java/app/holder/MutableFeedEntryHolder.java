/*
 * Mutable holder for one FeedEntry reference, null until assigned.
 */
package app.holder;

import com.application.hunting.network.model.feed.FeedEntry;

public final class MutableFeedEntryHolder
{
    public FeedEntry entry;
}
