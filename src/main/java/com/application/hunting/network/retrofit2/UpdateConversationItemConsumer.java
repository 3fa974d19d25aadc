/*
 * Ignores the item it receives and instead reloads the conversation item by the id fixed at
 * construction, overwrites its subject and text with the stored values, and saves the change.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHSyledorConversationItem;

import app.database.HuntingDb;

import java.util.function.Consumer;

public final class UpdateConversationItemConsumer implements Consumer<EHSyledorConversationItem> {
    public final Long conversationId;
    public final String subject;
    public final String text;

    public UpdateConversationItemConsumer(final Long conversationId, final String subject, final String text) {
        this.conversationId = conversationId;
        this.subject = subject;
        this.text = text;
    }

    @Override
    public final void accept(final EHSyledorConversationItem obj) {
        final EHSyledorConversationItem item = HuntingDb.findConversationItemById(this.conversationId);
        // If no item is found, nothing is written; a null subject or text is still copied over.
        if (item != null) {
            item.setSubject(this.subject);
            item.setText(this.text);
            HuntingDb.openWritableSession().getEHSyledorConversationItemDao().update(item);
        }
    }
}
