/*
 * On call, returns the API's listTrackersByHandheld request for the stored id; the request is
 * built only when call runs.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LoadByIdCall implements Callable {
   public final ApiClient service;
   public final Long id;

   public LoadByIdCall(ApiClient service, Long id) {
      this.service = service;
      this.id = id;
   }

   @Override
   public final Object call() {
      return service.api.listTrackersByHandheld(id);
   }
}
