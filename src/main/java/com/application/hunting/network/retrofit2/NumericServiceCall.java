/*
 * Chooses the API call by mode: 0 calls getVelvoDex with the value as a Long, and any other mode
 * calls getHunts with the value as an Integer and a fixed 10.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class NumericServiceCall implements Callable {
   public final int mode;
   public final ApiClient service;
   public final Number value;

   public NumericServiceCall(ApiClient service, Number value, int mode) {
      this.mode = mode;
      this.service = service;
      this.value = value;
   }

   @Override
   public final Object call() {
      switch(this.mode) {
         case 0:
            return this.service.api.getVelvoDex((Long) this.value);
         default:
            ApiClient service = this.service;
            // The Integer is widened to long, so 7 becomes 7L; a Long value here throws
            // ClassCastException.
            long id = ((Integer) this.value).intValue();
            return service.api.getHunts(id, 10);
      }
   }
}
