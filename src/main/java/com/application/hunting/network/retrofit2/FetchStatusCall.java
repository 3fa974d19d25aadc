/*
 * On call, returns the API's getActivity request; it takes no argument besides the service.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class FetchStatusCall implements Callable {
   public final ApiClient service;

   public FetchStatusCall(ApiClient service) {
      this.service = service;
   }

   @Override
   public final Object call() {
      return service.api.getActivity();
   }
}
