package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;

import java.util.List;
import java.util.function.Consumer;

import app.database.HuntingDb;
import userevents.DialogEvent;
import userevents.UsersFetchedEvent;

/**
 * Saves a list of users and reports the outcome on the event bus.
 */
public final class ListResultHandler implements Consumer {
   @Override
   public final void accept(Object value) {
      List listResult = (List) value;
      listResult.size();
      // Usernames are propagated before saving, so the saved rows include them.
      HuntingDb.propagateUsernames(listResult);
      // A false result posts a DialogEvent instead of UsersFetchedEvent. Exactly one of the two is
      // posted.
      if (HuntingDb.saveUsers(listResult)) {
         EasyhuntApp.eventBus.post(new UsersFetchedEvent());
      } else {
         EasyhuntApp.eventBus.post(new DialogEvent());
      }

   }
}
