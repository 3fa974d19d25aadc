package app.map.copyright;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;

import network.NetworkEvent;

/**
 * Drops the shared EMPTY request, compared by reference. It also maps a NetworkEvent to its data.
 */
public final class CopyrightRequestFilter implements Predicate, Function {
   @Override
   public boolean test(Object o) {
      return (CopyrightAttributionsRequest) o != CopyrightAttributionsRequest.EMPTY;
   }

   @Override
   public Object apply(Object o) {
      return ((NetworkEvent) o).data;
   }
}
