/*
 * On call, turns the stored flag into "YES" or "NO" and passes it, with a new empty JSON object,
 * to the API's unsubscribeEmail.
 */
package com.application.hunting.network.retrofit2;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

public final class FlagStringCall implements Callable {
   public final ApiClient service;
   public final Boolean flag;

   public FlagStringCall(ApiClient service, Boolean flag) {
      this.service = service;
      this.flag = flag;
   }

   @Override
   public final Object call() {
      ApiClient service = this.service;
      String answer;
      // Auto-unboxing makes a null flag throw NullPointerException here.
      if (this.flag) {
         answer = "YES";
      } else {
         answer = "NO";
      }

      JsonObject options = new JsonObject();
      return service.api.unsubscribeEmail(answer, options);
   }
}
