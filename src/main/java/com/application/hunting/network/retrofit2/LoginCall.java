/*
 * On call, returns the API's login request for the stored LoginRequest, so nothing is built until
 * call runs.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.LoginRequest;

import java.util.concurrent.Callable;

public final class LoginCall implements Callable {
   public final ApiClient service;
   public final LoginRequest request;

   public LoginCall(ApiClient service, LoginRequest request) {
      this.service = service;
      this.request = request;
   }

   @Override
   public final Object call() {
      return service.api.login(request);
   }
}
