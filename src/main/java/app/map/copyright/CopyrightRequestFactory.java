package app.map.copyright;

import app.map3.MapHelpers;

import com.application.hunting.network.model.map.HereCopyrights;
import com.application.hunting.network.model.map.MapSettings;
import com.mapbox.bindgen.Value;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.CameraState;
import com.mapbox.maps.CoordinateBounds;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.mapbox.maps.StyleObjectInfo;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import app.events.NetworkEvent;

import java.util.ArrayList;
import java.util.List;

public final class CopyrightRequestFactory implements BiFunction, Consumer {
   @Override
   public void accept(Object o) {
      String message = String.valueOf(((NetworkEvent) o).state);
   }

   @Override
   public Object apply(Object o, Object o1) {
      MapboxMap map = (MapboxMap) o;
      HereCopyrights attributions = ((MapSettings) o1).getHereCopyrights();
      CopyrightAttributionsRequest request;
      if (map != null && map.getStyle() != null && attributions != null) {
         Style style = map.getStyle();
         // Bounds and zoom both come from the current camera state.
         CameraState cameraState = map.getCameraState();
         // Bearing, pitch and padding are copied as well, since each of them changes which area
         // the computed bounds cover.
         CoordinateBounds bounds = map.coordinateBoundsForCamera(new CameraOptions.Builder()
               .center(cameraState.getCenter()).zoom(cameraState.getZoom()).bearing(cameraState.getBearing())
               .pitch(cameraState.getPitch()).padding(cameraState.getPadding()).build());
         double zoom = map.getCameraState().getZoom();
         ArrayList sourceIds = new ArrayList<>();
         for (StyleObjectInfo info : style.getStyleLayers()) {
            // The source property is read for every layer, but only raster layers whose visibility
            // equals "visible" add their source.
            String source = style.getStyleLayerProperty(info.getId(), "source").getValue().toString();
            if (info.getType().equals("raster")) {
               String id = info.getId();
               List markerViewIds = MapHelpers.markerViewIds;
               if (style.getStyleLayerProperty(id, "visibility").getValue().equals(Value.valueOf("visible"))) {
                  // Two visible raster layers that share a source add the same id twice; the
                  // mapper handles repeated ids.
                  sourceIds.add(source);
               }
            }
         }

         String styleJson = style.getStyleJSON();
         request = new CopyrightAttributionsRequest();
         request.visibleBounds = bounds;
         request.currentZoom = zoom;
         request.usedRasterSourceIds = sourceIds;
         request.styleJson = styleJson;
         request.attributions = attributions;
      } else {
         request = CopyrightAttributionsRequest.EMPTY;
      }
      return request;
   }
}
