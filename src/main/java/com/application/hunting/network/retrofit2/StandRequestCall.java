/*
 * On call, returns the API's createHuntStand request built from the stored stand request and
 * multipart part; both are captured at construction and passed on unchanged.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHStand;

import java.util.concurrent.Callable;
import okhttp3.MultipartBody;

public final class StandRequestCall implements Callable {
   public final ApiClient service;
   public final EHStand.Request request;
   public final MultipartBody.Part callback;

   public StandRequestCall(ApiClient service, EHStand.Request request, MultipartBody.Part callback) {
      this.service = service;
      this.request = request;
      this.callback = callback;
   }

   @Override
   public final Object call() {
      return service.api.createHuntStand(request, callback);
   }
}
