/*
 * Once the map style is loaded, walks a list of layer ids and shows or hides each layer the style
 * contains, according to the chosen map type and a country ISO code. Rules are matched by exact
 * layer id, and a country's terrain layers are shown only for the terrain map type when the code
 * matches that country. Every visibility write goes through MapHelpers.setLayerVisibility.
 */
package app.map3;

import com.application.hunting.map.MapType;
import com.application.hunting.map.enums.Country;
import com.mapbox.maps.Style;

import java.util.ArrayList;
import java.util.Iterator;

public final class LayerVisibilityUpdater implements Style.OnStyleLoaded {
    /**
     * Each entry is cast to String, so the list must hold only strings.
     */
    public final ArrayList layerIds;
    public final MapType mapType;
    /**
     * May be null; equals against null is false, so every country-specific terrain layer is then
     * hidden.
     */
    public final String countryIsoCode;

    public LayerVisibilityUpdater(ArrayList layerIds, MapType mapType, String countryIsoCode) {
        this.layerIds = layerIds;
        this.mapType = mapType;
        this.countryIsoCode = countryIsoCode;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        Iterator iterator = this.layerIds.iterator();
        while (iterator.hasNext()) {
            String layerId = (String) iterator.next();
            // Ids that the style lacks are skipped, not created or reported.
            if (style.styleLayerExists(layerId)) {
                MapType mapType = this.mapType;
                String countryIso = this.countryIsoCode;
                boolean isTerrain = mapType == MapType.TERRAIN;
                boolean isRoad = mapType == MapType.ROAD;
                boolean isEmap = mapType == MapType.EMAP;
                boolean isSatellite = mapType == MapType.SATELLITE;
                boolean isOwn = mapType == MapType.OWN;
                switch (layerId) {
                    case "terrain_no_pb":
                    case "terrain_no":
                        // Example: for TERRAIN with a code equal to Country.NORWAY.getIsoCode(),
                        // terrain_no and terrain_no_pb are shown; any other type or code hides
                        // them.
                        MapHelpers.setLayerVisibility(style, layerId, isTerrain && Country.NORWAY.getIsoCode().equals(countryIso));
                        break;
                    case "terrain_sw":
                        MapHelpers.setLayerVisibility(style, layerId, isTerrain && Country.SWEDEN.getIsoCode().equals(countryIso));
                        break;
                    case "terrain_fi_pb_line":
                    case "terrain_fi_pb_label":
                    case "terrain_fi_010k":
                    case "terrain_fi_050k":
                    case "terrain_fi_100k":
                    case "terrain_fi_250k":
                    case "terrain_fi_500k":
                    case "terrain_fi_1m":
                    case "terrain_fi_2m":
                    case "terrain_fi_4m":
                    case "terrain_fi_8m":
                        MapHelpers.setLayerVisibility(style, layerId, isTerrain && Country.FINLAND.getIsoCode().equals(countryIso));
                        break;
                    // The generic terrain layer follows the map type alone, whatever the country.
                    case "terrain":
                        MapHelpers.setLayerVisibility(style, layerId, isTerrain);
                        break;
                    case "road_satellite":
                    case "mapbox-location-shadow-layer":
                    case "mapbox-location-bearing-layer":
                    case "mapbox-location-background-layer":
                    case "mapbox-location-foreground-layer":
                    case "mapbox-location-accuracy-layer":
                        // These ids are left exactly as the style has them.
                        break;
                    case "only_satellite":
                        // Visible for both SATELLITE and OWN.
                        MapHelpers.setLayerVisibility(style, layerId, isSatellite || isOwn);
                        break;
                    case "satellite":
                        // Shown only under EMAP.
                        MapHelpers.setLayerVisibility(style, layerId, isEmap);
                        break;
                    case "BASE_LAYER":
                        MapHelpers.setLayerVisibility(style, layerId, true);
                        break;
                    case "only_road":
                        MapHelpers.setLayerVisibility(style, layerId, isRoad);
                        break;
                    case "realestate":
                    case "realestate_text":
                        // Always hidden, whatever the type or country.
                        MapHelpers.setLayerVisibility(style, layerId, false);
                        break;
                    default:
                        // Any id not listed above is visible only under EMAP and hidden for every
                        // other type.
                        MapHelpers.setLayerVisibility(style, layerId, isEmap);
                        break;
                }
            }
        }
    }
}
