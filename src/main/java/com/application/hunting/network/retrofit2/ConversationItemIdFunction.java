/*
 * Replaces a conversation item with the one the local database holds under the same id; only the
 * id of the incoming item is read.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHSyledorConversationItem;

import app.database.HuntingDb;

import java.util.function.Function;

public final class ConversationItemIdFunction implements Function<EHSyledorConversationItem, EHSyledorConversationItem> {
    @Override
    public EHSyledorConversationItem apply(final EHSyledorConversationItem conversationItem) {
        return HuntingDb.findConversationItemById(conversationItem.getId());
    }
}
