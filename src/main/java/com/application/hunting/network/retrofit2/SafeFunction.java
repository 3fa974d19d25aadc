/*
 * Wraps a Function that may be null, so an absent delegate gives back the input and a failing one
 * gives null.
 */
package com.application.hunting.network.retrofit2;

import java.util.function.Function;

public final class SafeFunction implements Function {
   public final Function delegate;

   public SafeFunction(Function delegate) {
      this.delegate = delegate;
   }

   // Applies the delegate if present; a failing delegate yields null.
   @Override
   public final Object apply(Object value) {
      Function function = this.delegate;
      Object result;
      // With a null delegate the input comes back unchanged; for example, apply(5) returns 5.
      if (function != null) {
         try {
            // Only Exception subclasses are caught, so an Error thrown by the delegate still
            // propagates.
            result = function.apply(value);
         } catch (Exception e) {
            result = null;
         }

         value = result;
      }

      return value;
   }
}
