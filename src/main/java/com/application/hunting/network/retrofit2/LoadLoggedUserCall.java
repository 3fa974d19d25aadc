/*
 * On call, returns the API's getOwnFeedProfile request; only the service is needed.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class LoadLoggedUserCall implements Callable {
   public final ApiClient service;

   public LoadLoggedUserCall(ApiClient service) {
      this.service = service;
   }

   @Override
   public final Object call() {
      return service.api.getOwnFeedProfile();
   }
}
