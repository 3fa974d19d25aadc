/*
 * Casts each received error to EHAPIError and calls toString on it; any other type throws
 * ClassCastException.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

public final class ErrorLogConsumer implements Consumer {
   @Override
   public final void accept(Object error) {
      ((EHAPIError) error).toString();
   }
}
