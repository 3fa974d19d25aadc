/*
 * On call, returns the API's createGuestCode request for the stored id.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class IdLookupCall implements Callable {
   public final ApiClient service;
   public final Long id;

   public IdLookupCall(ApiClient service, Long id) {
      this.service = service;
      this.id = id;
   }

   @Override
   public final Object call() {
      return service.api.createGuestCode(id);
   }
}
