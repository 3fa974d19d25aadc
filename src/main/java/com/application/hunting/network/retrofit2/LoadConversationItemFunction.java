/*
 * Ignores its input and, each time it is applied, looks up the conversation item whose id was
 * fixed at construction; the result comes straight from HuntingDb.
 */
package com.application.hunting.network.retrofit2;

import app.database.HuntingDb;

import java.util.function.Function;

public final class LoadConversationItemFunction implements Function {
    public final Long conversationId;

    public LoadConversationItemFunction(final Long conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public final Object apply(final Object ignored) {
        final Long conversationId = this.conversationId;
        return HuntingDb.findConversationItemById(conversationId);
    }
}
