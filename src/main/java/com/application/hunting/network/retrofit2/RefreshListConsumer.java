/*
 * Stores a received page of conversations: conversation ids are assigned first, then the list is
 * written locally.
 */
package com.application.hunting.network.retrofit2;

import app.database.HuntingDb;

import java.util.List;
import java.util.function.Consumer;

public final class RefreshListConsumer implements Consumer<List> {
    public final long pageOffset;
    
    public RefreshListConsumer(final long pageOffset) {
        this.pageOffset = pageOffset;
    }
    
    @Override
    public void accept(List t) {
        HuntingDb.assignConversationIds(t);
        // Only the first page, at pageOffset 0, passes true; an offset of 20, for example, passes
        // false.
        HuntingDb.updateConversations(t, pageOffset == 0L);
    }
}
