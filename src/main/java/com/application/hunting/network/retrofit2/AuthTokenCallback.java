/*
 * Wraps the login callback of ConsumerErrorHandlingCallback so the stored auth token and its
 * expiry are cleared on any response and put back on failure, each before the superclass handles
 * the result.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.SecurePreferences;

import app.login.LoginCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class AuthTokenCallback extends ConsumerErrorHandlingCallback {
   public final String token;

   public AuthTokenCallback(ApiClient service, LoginCallback listener, LoginResponseHandler responseHandler, String token) {
      super(service, listener, responseHandler);
      this.token = token;
   }

   @Override
   public final void onResponse(Call call, Response response) {
      // Token and expiry are removed before super.onResponse runs, whatever the status code, so
      // the superclass never sees the old values.
      SecurePreferences.instance.removeValue("X_AUTH_TOKEN");
      AppPreferences.getPreferences().edit().remove("xAuthTokenExpirationTime").apply();
      super.onResponse(call, response);
   }

   @Override
   public final void onFailure(Call call, Throwable throwable) {
      // Restores the token given to the constructor, so a failed call leaves the earlier token
      // stored.
      SecurePreferences.instance.saveAuthToken(this.token);
      super.onFailure(call, throwable);
   }
}
