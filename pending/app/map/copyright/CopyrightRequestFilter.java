package app.map.copyright;

import functions.Filter;
import functions.Mapper;

import network.NetworkEvent;

/**
 * Drops the shared EMPTY request, compared by reference. It also maps a NetworkEvent to its data.
 */
public final class CopyrightRequestFilter implements Filter, Mapper {
   @Override
   public boolean test(Object o) {
      return (CopyrightAttributionsRequest) o != CopyrightAttributionsRequest.EMPTY;
   }

   @Override
   public Object apply(Object o) {
      return ((NetworkEvent) o).data;
   }
}
