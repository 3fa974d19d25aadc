/*
 * Extends ConsumerErrorHandlingCallback with a ResponseCallback that hears about API errors before
 * the superclass handles the failure.
 */
package com.application.hunting.network.retrofit2;

import java.util.function.Consumer;

import com.application.hunting.network.error.EHAPIError;

import network.ResponseCallback;
import retrofit2.Call;

public final class ErrorForwardingCallback extends ConsumerErrorHandlingCallback {
   public final ResponseCallback listener;

   public ErrorForwardingCallback(ApiClient service, Consumer callbackItem, ResponseCallback listener) {
      // Two superclass arguments are passed as null; only the service and the consumer are
      // supplied.
      super(service, null, callbackItem, null);
      this.listener = listener;
   }

   @Override
   public final void onFailure(Call call, Throwable throwable) {
      ResponseCallback listener = this.listener;
      // Only an EHAPIError reaches the listener, and only when a listener exists and is not
      // canceled; super.onFailure runs in every case afterwards.
      if (listener != null && !listener.isCanceled() && throwable instanceof EHAPIError) {
         listener.onError((EHAPIError) throwable);
      }

      super.onFailure(call, throwable);
   }
}
