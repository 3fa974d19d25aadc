package app.map.copyright;

import com.application.hunting.network.model.map.HereCopyrights;
import com.mapbox.maps.CoordinateBounds;

import java.util.ArrayList;

public final class CopyrightAttributionsRequest {
   public static final CopyrightAttributionsRequest EMPTY = new CopyrightAttributionsRequest();
   public CoordinateBounds visibleBounds;
   public double currentZoom;
   public ArrayList usedRasterSourceIds;
   public String styleJson;
   public HereCopyrights attributions;

   @Override
   public final String toString() {
      Object[] args = new Object[3];
      Double zoom = this.currentZoom;
      args[0] = this.visibleBounds;
      args[1] = zoom;
      args[2] = this.usedRasterSourceIds;
      // Prints only bounds, zoom and source ids.
      return String.format("CopyrightAttributionsRequest: {visibleBounds: %s, currentZoom: %s, usedRasterSourceIds: %s}", args);
   }
}
