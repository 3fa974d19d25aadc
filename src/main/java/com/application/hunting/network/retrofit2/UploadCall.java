/*
 * On call, returns the API's createFeedWithImage request built from the stored request body and
 * multipart part, both captured at construction.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class UploadCall implements Callable {
   public final ApiClient service;
   public final RequestBody request;
   public final MultipartBody.Part callback;

   public UploadCall(ApiClient service, RequestBody request, MultipartBody.Part callback) {
      this.service = service;
      this.request = request;
      this.callback = callback;
   }

   @Override
   public final Object call() {
      return service.api.createFeedWithImage(request, callback);
   }
}
