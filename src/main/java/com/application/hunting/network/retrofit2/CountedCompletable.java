package com.application.hunting.network.retrofit2;

import java.util.function.BiFunction;

import retrofit2.Response;
import okhttp3.ResponseBody;
import io.reactivex.Completable;

/**
 * Turns a response body and its Response into a Completable that runs a YearSyncTask built from
 * the service, the body and the stored count.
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
      ResponseBody body = (ResponseBody) o;
      // The Response is cast, but only the body and the count reach the task.
      Response response = (Response) o1;
      ApiClient service = this.service;
      YearSyncTask task = new YearSyncTask(service, body, this.count);
      // fromRunnable defers the task until the Completable is subscribed.
      return Completable.fromRunnable(task);
   }
}
