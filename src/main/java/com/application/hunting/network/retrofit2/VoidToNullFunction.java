/*
 * Maps its input to null; only null passes the Void cast, and any other input throws
 * ClassCastException.
 */
package com.application.hunting.network.retrofit2;

import java.util.function.Function;

public final class VoidToNullFunction implements Function {
   @Override
   public final Object apply(Object value) {
      Void it = (Void) value;
      return null;
   }
}
