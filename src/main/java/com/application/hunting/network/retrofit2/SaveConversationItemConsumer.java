/*
 * Writes one conversation item to the local database by wrapping it in a one-element list for
 * updateConversationItems, always passing false as the second argument.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHSyledorConversationItem;

import app.database.HuntingDb;

import java.util.Collections;
import java.util.function.Consumer;

public final class SaveConversationItemConsumer implements Consumer<EHSyledorConversationItem> {
    @Override
    public void accept(final EHSyledorConversationItem conversationItem) {
        HuntingDb.updateConversationItems(
                Collections.singletonList(conversationItem),
                false);
    }
}
