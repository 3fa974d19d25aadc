package app.map.copyright;

import com.application.hunting.network.model.map.HereCopyrights;
import com.application.hunting.network.model.map.MapManifest;
import com.google.gson.Gson;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CoordinateBounds;

import app.map3.MapHelpers;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CopyrightAttributionsMapper implements Function {
   public final Object owner;

   public CopyrightAttributionsMapper(Object owner) {
      this.owner = owner;
   }

   @Override
   public Object apply(Object o) {
      CopyrightAttributionsRequest request = (CopyrightAttributionsRequest) o;
      ((CopyrightAttributionProvider) this.owner).getClass();
      if (request.attributions != null) {
         ArrayList usedStyles = new ArrayList<>();
         // A copy of the provider's style names; matched names are removed from this copy while
         // the shared list stays intact.
         ArrayList remainingStyles = new ArrayList<>(CopyrightAttributionProvider.styleNames);
         List markerViewIds = MapHelpers.markerViewIds;
         HashMap sourceTiles = new HashMap<>();
         // Gson returns null for null or empty JSON, in which case no source has tiles and no
         // style can match.
         MapManifest manifest = new Gson().fromJson(request.styleJson, MapManifest.class);
         if (manifest != null) {
            for (Map.Entry entry : (Set<Map.Entry>) manifest.getSources().entrySet()) {
               MapManifest.MapSource source = (MapManifest.MapSource) entry.getValue();
               // Only sources with at least one tile URL are kept, keyed by source id.
               if (source != null && source.getTiles() != null && source.getTiles().size() > 0) {
                  sourceTiles.put((String) entry.getKey(), source.getTiles());
               }
            }
         }

         // Find which known styles are referenced by the tile URLs of the visible raster sources
         for (String sourceId : (ArrayList<String>) request.usedRasterSourceIds) {
            // Stops early once every known style has been matched.
            if (remainingStyles.size() == 0) {
               break;
            }
            List tiles = (List) sourceTiles.get(sourceId);
            if (tiles != null && tiles.size() > 0) {
               for (String tile : (List<String>) tiles) {
                  if (tile == null) {
                     continue;
                  }
                  // The match ignores case, and the trailing "&size" keeps a style from matching a
                  // longer name that starts with it: "night" matches "style=Night&size" but not
                  // "style=nightx&size".
                  String tileUrl = tile.toLowerCase();
                  String matchedStyle = null;
                  Iterator iterator = remainingStyles.iterator();
                  while (iterator.hasNext()) {
                     String style = (String) iterator.next();
                     if (tileUrl.contains(("style=" + style + "&size").toLowerCase())) {
                        matchedStyle = style;
                        break;
                     }
                  }
                  // A style is recorded once, because it leaves remainingStyles after its first
                  // match, so repeated source ids or tiles add nothing.
                  if (matchedStyle != null) {
                     usedStyles.add(matchedStyle);
                     remainingStyles.remove(matchedStyle);
                  }
               }
            }
         }

         ArrayList labels = new ArrayList<>();
         HereCopyrights attributions = request.attributions;
         if (attributions.getCopyrights() != null && attributions.getResources() != null
                 && attributions.getResources().getBase() != null
                 && attributions.getResources().getBase().getStyles() != null) {
            Map styleCopyrights = attributions.getResources().getBase().getStyles();
            for (String style : (ArrayList<String>) usedStyles) {
               if (styleCopyrights.get(style) == null) {
                  continue;
               }
               for (String copyrightKey : (List<String>) styleCopyrights.get(style)) {
                  if (attributions.getCopyrights().get(copyrightKey) == null) {
                     continue;
                  }
                  for (HereCopyrights.Copyright copyright : (List<HereCopyrights.Copyright>) attributions.getCopyrights()
                          .get(copyrightKey)) {
                     // The zoom range is inclusive at both ends: with levels 10 to 14, zooms 10
                     // and 14 pass and 9.5 does not.
                     double minZoom = copyright.getMinLevel().floatValue();
                     double zoom = request.currentZoom;
                     if (zoom >= minZoom && zoom <= copyright.getMaxLevel().floatValue()) {
                        Iterator iterator = copyright.getBoundingBoxes().iterator();
                        while (iterator.hasNext()) {
                           HereCopyrights.BoundingBox box = (HereCopyrights.BoundingBox) iterator.next();
                           CoordinateBounds bounds = new CoordinateBounds(Point.fromLngLat(box.getWest(), box.getSouth()),
                                   Point.fromLngLat(box.getEast(), box.getNorth()));
                           if (request.visibleBounds.intersects(bounds, false)) {
                              String label = copyright.getLabel();
                              if (!labels.contains(label)) {
                                 labels.add(label);
                              }
                              break;
                           }
                        }
                     }
                  }
               }
            }
         }

         labels.size();
         if (labels.size() > 0) {
            // Joins the labels with ", " between entries and nothing after the last, for example
            // "A, B, C".
            StringBuilder builder = new StringBuilder((String) labels.get(0));
            for (int i = 1; i < labels.size(); i++) {
               builder.append(", ");
               builder.append((String) labels.get(i));
            }
            return builder.toString();
         }
      }
      return "";
   }
}
