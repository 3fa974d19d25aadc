/*
 * On call, passes the stored text with a new empty JSON object to the API's updateLanguage and
 * returns that request.
 */
package com.application.hunting.network.retrofit2;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class StringNoteCall implements Callable {
   public final ApiClient service;
   public final String text;

   public StringNoteCall(ApiClient service, String text) {
      this.service = service;
      this.text = text;
   }

   @Override
   public final Object call() {
      ApiClient service = this.service;
      JsonObject note = new JsonObject();
      return service.api.updateLanguage(text, note);
   }
}
