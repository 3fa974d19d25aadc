/*
 * Holds one EHFeedUser in a final field; the class adds no behaviour.
 */
package com.application.hunting.activities;

import com.application.hunting.dao.EHFeedUser;

public final class FeedUserHolder {
    public final EHFeedUser user;

    public FeedUserHolder(EHFeedUser user) {
        this.user = user;
    }
}
