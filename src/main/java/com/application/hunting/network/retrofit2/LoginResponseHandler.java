/*
 * Handles a username and password login result. It stores the result through
 * ApiClient.saveLoginResult together with the credentials from the original request, then resets
 * the message counters and loads the counters carried in the result.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.LoginRequest;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

import java.util.function.BiConsumer;

import app.hunting.messaging.MessageCounters;
import retrofit2.Response;

public final class LoginResponseHandler implements BiConsumer {
   public final ApiClient service;
   public final LoginRequest request;

   public LoginResponseHandler(ApiClient service, LoginRequest request) {
      this.service = service;
      this.request = request;
   }

   @Override
   public final void accept(Object o1, Object o2) {
      UsernameAndPasswordLogin$Response result = (UsernameAndPasswordLogin$Response) o1;
      Response response = (Response) o2;
      LoginRequest request = this.request;
      ApiClient.saveLoginResult(0, request.getUsername(), request.getPassword(), result, response);
      // A null msgCounters throws NullPointerException here, before the counters are reset.
      result.getMsgCounters().getFeedCount();
      // The reset runs before loadCounters, on the object that reset returns.
      MessageCounters.reset(false).loadCounters(result.getMsgCounters());
   }
}
