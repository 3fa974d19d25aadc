/*
 * After a request succeeds, removes the named attachment from the locally stored conversation item
 * with itemId and saves the item through a writable session.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHSyledorConversationItem;

import app.database.HuntingDb;

import java.util.function.Consumer;

public final class RemoveAttachmentConsumer implements Consumer<Void> {
    public final String attachmentName;
    public final Long itemId;
    
    public RemoveAttachmentConsumer(final Long itemId, final String attachmentName) {
        this.itemId = itemId;
        this.attachmentName = attachmentName;
    }
    
    @Override
    public void accept(Void aVoid) {
        EHSyledorConversationItem item = HuntingDb.findConversationItemById(itemId);
        // A missing item is skipped, so no local write happens and no error is raised.
        if (item != null) {
            item.removeAttachment(attachmentName);
            DaoSession session = HuntingDb.openWritableSession();
            session.getEHSyledorConversationItemDao().update(item);
        }
    }
}
