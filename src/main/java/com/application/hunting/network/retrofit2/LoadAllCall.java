/*
 * On call, returns the API's getDogs request; only the service is needed.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LoadAllCall implements Callable {
   public final ApiClient service;

   public LoadAllCall(ApiClient service) {
      this.service = service;
   }

   @Override
   public final Object call() {
      return service.api.getDogs();
   }
}
