/*
 * Deletes one locally stored chat message when invoked; accept treats its argument as Void and
 * removes the message id captured at construction.
 */
package com.application.hunting.network.retrofit2;

import app.database.HuntingDb;

import java.util.function.Consumer;

public final class ClearCacheConsumer2 implements Consumer {
    public final Long messageId;

    public ClearCacheConsumer2(Long messageId) {
        this.messageId = messageId;
    }

    @Override
    public final void accept(Object obj) {
        Void unused = (Void) obj;
        HuntingDb.deleteChatMessage(this.messageId);
    }
}
