package app.map.copyright;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;

import app.events.NetworkEvent;

/**
 * Drops the shared EMPTY request, compared by reference. It also maps a NetworkEvent to its state.
 */
public final class CopyrightRequestFilter implements Predicate, Function {
   @Override
   public boolean test(Object o) {
      return (CopyrightAttributionsRequest) o != CopyrightAttributionsRequest.EMPTY;
   }

   @Override
   public Object apply(Object o) {
      return ((NetworkEvent) o).state;
   }
}
