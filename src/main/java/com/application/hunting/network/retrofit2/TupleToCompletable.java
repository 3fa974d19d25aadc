/*
 * Turns a SwitchTeamResponse and its Response into a Completable that runs a SaveTeamsRunnable
 * with the stored count when it is subscribed.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.SwitchTeamResponse;

import java.util.function.BiFunction;

import retrofit2.Response;
import io.reactivex.Completable;

public final class TupleToCompletable implements BiFunction {
   public final int count;

   public TupleToCompletable(int count) {
      this.count = count;
   }

   @Override
   public final Object apply(Object o, Object o1) {
      SwitchTeamResponse result = (SwitchTeamResponse) o;
      // The Response is cast, but only the result and the count reach the runnable.
      Response response = (Response) o1;
      SaveTeamsRunnable action = new SaveTeamsRunnable(result, count);
      return Completable.fromRunnable(action);
   }
}
