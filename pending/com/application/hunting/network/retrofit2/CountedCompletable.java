package com.application.hunting.network.retrofit2;

import java.util.function.BiFunction;

import retrofit2.Response;

/**
 * Turns a body and its Response into a completable that runs YearSyncTask with the service, body
 * and count.
 */
public final class CountedCompletable implements BiFunction {
   public final ApiClient service;
   public final Integer count;

   public CountedCompletable(ApiClient service, Integer count) {
      this.service = service;
      this.count = count;
   }

   @Override
   public final Object apply(Object o, Object o1) {
      // Argument order matters. The body comes first and the Response second.
      okhttp3.j1_2 body = (okhttp3.j1_2) o;
      Response response = (Response) o1;
      ApiClient service = this.service;
      YearSyncTask task = new YearSyncTask(service, body, this.count);
      return new io.reactivex.internal.operators.completable.b_2(task);
   }
}
