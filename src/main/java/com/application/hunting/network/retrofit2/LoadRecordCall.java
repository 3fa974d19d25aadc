/*
 * On call, returns the API's deleteFeed request for the stored id; the request is built only when
 * call runs.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LoadRecordCall implements Callable {
   public final ApiClient service;
   public final long id;

   public LoadRecordCall(ApiClient service, long id) {
      this.service = service;
      this.id = id;
   }

   @Override
   public final Object call() {
      return service.api.deleteFeed(id);
   }
}
