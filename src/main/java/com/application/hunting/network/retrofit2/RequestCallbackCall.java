/*
 * On call, returns the API's updateDog request built from the stored dog info and multipart part;
 * both are captured at construction and passed on unchanged.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

import app.quaterel.OwnDogInfo;
import okhttp3.MultipartBody;

public final class RequestCallbackCall implements Callable {
   public final ApiClient service;
   public final OwnDogInfo request;
   public final MultipartBody.Part callback;

   public RequestCallbackCall(ApiClient service, OwnDogInfo request, MultipartBody.Part callback) {
      this.service = service;
      this.request = request;
      this.callback = callback;
   }

   @Override
   public final Object call() {
      return service.api.updateDog(request, callback);
   }
}
