package app.map.copyright;

import io.reactivex.functions.Consumer;

public final class ZoomLogger implements Consumer {
   @Override
   public final void accept(Object o) {
      double currentZoom = ((CopyrightAttributionsRequest) o).currentZoom;
   }
}
