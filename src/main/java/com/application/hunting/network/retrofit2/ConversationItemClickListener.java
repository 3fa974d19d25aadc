/*
 * On selection, looks up the conversation item at the chosen position in the held list and posts
 * an EntityKey with that item's user id on the app event bus.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHSyledorConversationItemReader;

import java.util.List;

import dao.EntityKey;
import app.map.events.SelectionListener;

public final class ConversationItemClickListener implements SelectionListener {
   /**
    * Kept as Object and cast to List on each selection, so a value of the wrong type fails only
    * when an item is selected.
    */
   public final Object items;

   public ConversationItemClickListener(Object items) {
      this.items = items;
   }

   @Override
   public void onItemSelected(int position) {
      // items must be a List of EHSyledorConversationItemReader. A position outside 0..size-1
      // throws IndexOutOfBoundsException.
      EHSyledorConversationItemReader item = (EHSyledorConversationItemReader) ((List) this.items).get(position);
      EasyhuntApp.eventBus.post(new EntityKey(item.getUserId()));
   }
}
