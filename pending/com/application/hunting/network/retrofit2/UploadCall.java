package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

/**
 * Callable for upload. The request and callback are passed through unchanged.
 */
public final class UploadCall implements Callable {
   public final ApiClient service;
   public final okhttp3.c1_2 request;
   public final okhttp3.t0_2 callback;

   public UploadCall(ApiClient service, okhttp3.c1_2 request, okhttp3.t0_2 callback) {
      this.service = service;
      this.request = request;
      this.callback = callback;
   }

   @Override
   public final Object call() {
      // Each call() starts a new upload.
      return service.api.upload(request, callback);
   }
}
