package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHStand;

import java.util.concurrent.Callable;

/**
 * Callable for saveStand. The request and callback are passed through unchanged.
 */
public final class StandRequestCall implements Callable {
   public final ApiClient service;
   public final EHStand.Request request;
   public final okhttp3.t0_2 callback;

   public StandRequestCall(ApiClient service, EHStand.Request request, okhttp3.t0_2 callback) {
      this.service = service;
      this.request = request;
      this.callback = callback;
   }

   @Override
   public final Object call() {
      // Each call() issues a new save.
      return service.api.saveStand(request, callback);
   }
}
