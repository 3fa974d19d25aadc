/*
 * On call, returns the API's deleteCalendarEvent request for the stored id; the request is built
 * only when call runs.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class FetchRecordCall implements Callable {
   public final ApiClient service;
   public final long id;

   public FetchRecordCall(ApiClient service, long id) {
      this.service = service;
      this.id = id;
   }

   @Override
   public final Object call() {
      return service.api.deleteCalendarEvent(id);
   }
}
