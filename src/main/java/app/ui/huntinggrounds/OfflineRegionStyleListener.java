/*
 * Once a map style has loaded, builds an offline region definition for one hunting ground and asks
 * the region manager to create it. The minimum zoom comes from the camera zoom that fits the
 * item's bounds. The maximum zoom is two levels higher, capped at 22. RegionCreateCallback
 * receives the result, holding the manager, the item and the presenter's handler.
 */
package app.ui.huntinggrounds;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.CoordinateBounds;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.GlyphsRasterizationMode;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.OfflineRegionGeometryDefinition;
import com.mapbox.maps.ScreenCoordinate;
import com.mapbox.maps.Style;

import java.util.ArrayList;
import java.util.Collections;

public final class OfflineRegionStyleListener implements Style.OnStyleLoaded {
   public final OfflineMapsPresenter presenter;
   public final HuntingGroundItem item;

   public OfflineRegionStyleListener(OfflineMapsPresenter presenter, HuntingGroundItem item) {
      this.presenter = presenter;
      this.item = item;
   }

   @Override
   public final void onStyleLoaded(Style style) {
      OfflineMapsPresenter presenter = this.presenter;
      HuntingGroundItem item = this.item;
      CoordinateBounds bounds = item.getBounds();
      int minZoom;
      if (bounds != null) {
         MapboxMap mapboxMap = presenter.mapboxMap;
         // A padding of 10 on every side keeps the bounds just inside the view when the camera is
         // fitted.
         EdgeInsets insets = new EdgeInsets(10.0D, 10.0D, 10.0D, 10.0D);
         ArrayList<Point> corners = new ArrayList<>();
         // Corners run clockwise from north-west to give the four points the camera must fit.
         corners.add(Point.fromLngLat(bounds.west(), bounds.north()));
         corners.add(Point.fromLngLat(bounds.east(), bounds.north()));
         corners.add(Point.fromLngLat(bounds.east(), bounds.south()));
         corners.add(Point.fromLngLat(bounds.west(), bounds.south()));
         ScreenCoordinate anchor = mapboxMap.pixelForCoordinate(bounds.center());
         // 22.0 is passed as the highest zoom the fitted camera may use.
         CameraOptions options = mapboxMap.cameraForCoordinates(corners, mapboxMap.getStyleDefaultCamera(), insets, 22.0D, anchor);
         if (options.getZoom() != null) {
            // The fractional zoom is truncated: 12.8 gives a minimum of 12 and a maximum of 14.
            minZoom = options.getZoom().intValue();
         } else {
            // Falls back to 14 when no zoom is returned. With no bounds at all, the range is 0 to
            // 2.
            minZoom = 14;
         }
      } else {
         minZoom = 0;
      }

      String styleUri = style.getStyleURI();
      OfflineRegionManagerHelper regionManager = presenter.regionManager;
      // Without a coordinate list, no region is created.
      if (item.getLatLngList() != null) {
         int maxZoom = minZoom + 2;
         // For example, a minimum of 21 gives 23, which is clamped to 22.
         if (maxZoom > 22) {
            maxZoom = 22;
         }

         // The polygon is a single ring built from the item's coordinates, and the pixel ratio
         // comes from the screen density.
         OfflineRegionGeometryDefinition definition = (new OfflineRegionGeometryDefinition.Builder()).geometry(Polygon.fromLngLats(Collections.singletonList(item.getLatLngList()))).minZoom((double)minZoom).maxZoom((double)maxZoom).styleURL(styleUri).pixelRatio((double)EasyhuntApp.appContext.getResources().getDisplayMetrics().density).glyphsRasterizationMode(GlyphsRasterizationMode.IDEOGRAPHS_RASTERIZED_LOCALLY).build();
         RegionCreateCallback createCallback = new RegionCreateCallback(regionManager, item, presenter.presenterHandler);
         regionManager.manager.createOfflineRegion(definition, createCallback);
      }

   }
}
