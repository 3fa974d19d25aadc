/*
 * On call, returns the API's getCalendarEvent request for the stored value; the request is built
 * only when call runs.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class FetchDetailsCall implements Callable {
   public final ApiClient service;
   public final long value;

   public FetchDetailsCall(ApiClient service, long value) {
      this.service = service;
      this.value = value;
   }

   @Override
   public final Object call() {
      return service.api.getCalendarEvent(value);
   }
}
