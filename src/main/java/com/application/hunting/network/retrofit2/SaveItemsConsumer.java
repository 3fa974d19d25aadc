/*
 * Stores fetched conversation items after linking each item's readers to that item.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHSyledorConversationItem;
import com.application.hunting.dao.EHSyledorConversationItemReader;

import app.database.HuntingDb;

import java.util.List;
import java.util.function.Consumer;

public final class SaveItemsConsumer implements Consumer {

    @Override public final void accept(final Object o) {
        List postEntities = (List) o;
        for (EHSyledorConversationItem ehSyledorConversationItem : (List<EHSyledorConversationItem>) postEntities) {
            Long postId = ehSyledorConversationItem.getId();
            // Readers are touched only when getRawReaders is non-null, so items without readers
            // are saved unchanged.
            if (ehSyledorConversationItem.getRawReaders() != null) {
                List<EHSyledorConversationItemReader> readers = ehSyledorConversationItem.getReaders();
                for (EHSyledorConversationItemReader reader : readers) {
                    // Sets each reader's post id to its item's id. For example, an item with id 42
                    // gives every one of its readers post id 42.
                    reader.setPostId(postId);
                }
            }
        }
        // Runs once for the whole list, after every reader has been linked.
        HuntingDb.updateConversationItems(postEntities, true);
    }
}
