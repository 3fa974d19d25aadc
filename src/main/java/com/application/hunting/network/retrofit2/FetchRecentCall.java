/*
 * On call, returns the API's getPersonalFeed request for the stored value, with a fixed second
 * argument of 12.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class FetchRecentCall implements Callable {
   public final ApiClient service;
   public final long value;

   public FetchRecentCall(ApiClient service, long value) {
      this.service = service;
      this.value = value;
   }

   @Override
   public final Object call() {
      return service.api.getPersonalFeed(value, 12);
   }
}
