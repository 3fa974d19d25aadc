/*
 * On call, returns the API's addPosition request for the stored LoginSession; this is the same
 * request mode 0 of ModeSwitchCall makes.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.LoginSession;

import java.util.concurrent.Callable;

public final class PostPositionCall implements Callable {
   public final ApiClient service;
   public final LoginSession request;

   public PostPositionCall(ApiClient service, LoginSession request) {
      this.service = service;
      this.request = request;
   }

   @Override
   public final Object call() {
      return service.api.addPosition(request);
   }
}
