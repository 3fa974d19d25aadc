/*
 * When invoked, deletes the conversation item whose id was given at construction from the writable
 * local database, ignoring the incoming value.
 */
package com.application.hunting.network.retrofit2;

import java.util.function.Consumer;

import app.database.HuntingDb;

public final class ConversationItemDeleter implements Consumer {
   public final Long id;

   public ConversationItemDeleter(Long id) {
      this.id = id;
   }

   @Override
   public final void accept(Object value) {
      Void it = (Void) value;
      Long conversationItemId = this.id;
      // Unboxing here makes a null id throw NullPointerException before any delete.
      conversationItemId.longValue();
      HuntingDb.openWritableSession().getEHSyledorConversationItemDao().deleteByKey(conversationItemId);
   }
}
