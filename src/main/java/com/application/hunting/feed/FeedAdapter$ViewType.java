package com.application.hunting.feed;

import app.feed.handlers.FeedRow;

/**
 * Row kinds of the feed list. The feed adapter registers one section adapter per kind and uses
 * the ordinal as the RecyclerView view type.
 */
public enum FeedAdapter$ViewType {
    PROFILE_HEADER,
    HEADER,
    BODY,
    COMMENT,
    FOOTER,
    UNKNOWN;

    /** The kind of row the index path stands for; see FeedRow for the offsets. */
    public static FeedAdapter$ViewType forIndexPath(FeedRow row) {
        if (row == null) {
            return UNKNOWN;
        }
        if (row.entryIndex == -2 && row.offset == -2) {
            return PROFILE_HEADER;
        }
        switch (row.offset) {
            case -3:
                return HEADER;
            case 0:
                return BODY;
            case -1:
                return FOOTER;
            default:
                return row.offset > 0 ? COMMENT : UNKNOWN;
        }
    }
}
