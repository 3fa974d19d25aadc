/*
 * On call, returns the API's deleteGuestCode request for the stored id; the request is built only
 * when call runs.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class IdQueryCall implements Callable {
   public final ApiClient service;
   public final Long id;

   public IdQueryCall(ApiClient service, Long id) {
      this.service = service;
      this.id = id;
   }

   @Override
   public final Object call() {
      return service.api.deleteGuestCode(id);
   }
}
