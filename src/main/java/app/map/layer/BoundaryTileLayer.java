/*
 * Describes a raster source of property-boundary tiles fetched from a WMS endpoint and bounded by
 * the border's bounding box. buildSourceProperties combines the cache URL from the loaded map
 * settings, the label choice and a background variant picked from mapType into one tile URL
 * template. border and mapType must be set before it runs.
 */
package app.map.layer;

import app.map3.MapHelpers;
import app.map3.MapTypeOrdinals;
import com.application.hunting.dao.EHBorder;
import com.application.hunting.map.MapType;
import com.application.hunting.network.model.map.MapSettings;
import com.application.hunting.network.model.map.MapStyleLoader;
import com.mapbox.bindgen.Value;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BoundaryTileLayer extends RasterLayer {

    /**
     * Chooses the 'text' layer variant when true and 'granser' otherwise.
     */
    public boolean useTextLabels;
    public EHBorder border;
    public MapType mapType;

    @Override
    public final HashMap buildSourceProperties() {
        final ArrayList<Double> bbox = MapHelpers.toListOfFour(border.getBounds());
        final List<Value> boundingBox = new ArrayList<>();
        // When the bounds do not yield exactly four numbers, the bounds list stays empty and is
        // still put into the source properties.
        if (bbox.size() == 4) {
            // Index 1 and index 0 fill mercatorToPoint's latitude and longitude slots. The list is
            // then written as south-west longitude and latitude, followed by north-east longitude
            // and latitude.
            final Point sw = MapHelpers.mercatorToPoint(bbox.get(1), bbox.get(0));
            final Point ne = MapHelpers.mercatorToPoint(bbox.get(3), bbox.get(2));
            boundingBox.add(Value.valueOf(sw.longitude()));
            boundingBox.add(Value.valueOf(sw.latitude()));
            boundingBox.add(Value.valueOf(ne.longitude()));
            boundingBox.add(Value.valueOf(ne.latitude()));
        }

        new MapStyleLoader();
        final MapSettings mapSettings = MapStyleLoader.loadMapSettings();
        // Without map settings the base URL is empty and the template begins at the query string.
        final String baseUrl = mapSettings != null ? mapSettings.getPropertyBoundariesCacheUrl() : "";
        final String labelsType = useTextLabels ? "text" : "granser";
        final String mapTypeString;
        // Background variant of the boundary tiles, selected per map type
        switch (MapTypeOrdinals.$SwitchMap$com$application$hunting$map$MapType[mapType.ordinal()]) {
            case 1: {
                mapTypeString = "registerkarta";
                break;
            }
            case 2: {
                mapTypeString = "morkbakgrund";
                break;
            }
            case 3: {
                mapTypeString = "ljusbakgrund";
                break;
            }
            default: {
                // A mapType that the lookup table does not map to 1, 2 or 3 ends the build with
                // this exception; a null mapType fails earlier on ordinal().
                throw new IllegalArgumentException("Unknown map type (" + mapType + ") for property boundaries");
            }
        }

        // For example, text labels with case 3 request the layer PB_WMS:text_ljusbakgrund.
        // {bbox-epsg-3857} is left for the map to fill in per 256-pixel tile.
        final List<Value> tileSourceUrls = List.of(Value.valueOf(baseUrl + "?version=1.3.0&service=WMS&request=GetMap&exceptions=XML&layers=" +
                "PB_WMS:" + labelsType + "_" + mapTypeString + "&styles=" +
                "&srs=epsg:3857&bbox={bbox-epsg-3857}&width=256&height=256&format=image/png" +
                "&transparent=true&tiled=true"));
        final HashMap<String, Value> mapProperties = new HashMap<>();
        mapProperties.put("id", Value.valueOf(sourceId));
        mapProperties.put("type", Value.valueOf("raster"));
        mapProperties.put("tiles", Value.valueOf(tileSourceUrls));
        mapProperties.put("tileSize", Value.valueOf(getStyleProps().tileSize));
        mapProperties.put("attribution", Value.valueOf("Fastighetsgränser © Lantmäteriet"));
        mapProperties.put("bounds", Value.valueOf(boundingBox));
        return mapProperties;
    }

    public BoundaryTileLayer(MapboxMap map, String sourceId, String layerId) {
        super(map, sourceId, layerId);
    }
}
