/*
 * Describes a raster source that fetches the team's chosen map layer from a WMS server as 256 by
 * 256 Web Mercator tiles. The server address comes from the loaded map settings, and mapLayer
 * supplies the layer name, so mapLayer must be assigned before buildSourceProperties runs.
 */
package app.map.layer;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHMapLayer;
import com.application.hunting.network.model.map.MapSettings;
import com.application.hunting.network.model.map.MapStyleLoader;
import com.mapbox.bindgen.Value;
import com.mapbox.maps.MapboxMap;

import java.util.HashMap;
import java.util.List;

public final class WmsTileLayer extends RasterLayer {
    public EHMapLayer mapLayer;

    public WmsTileLayer(MapboxMap map, String sourceId, String layerId) {
        super(map, sourceId, layerId);
    }

    @Override
    public final HashMap<String, Value> buildSourceProperties() {
        final String teamIdAsString = String.valueOf(AppPreferences.getTeamId());
        new MapStyleLoader();
        final MapSettings mapSettings = MapStyleLoader.loadMapSettings();
        final String urlFormat = "/TEAM_%s?service=WMS&version=1.3&request=GetMap&layers=TEAM_%s:%s&styles=&width=%d&height=%d&tiled=true&srs=EPSG:3857&format=image/vnd.jpeg-png&transparent=true&bbox={bbox-epsg-3857}";

        // Without map settings the base is empty and the tile URL is only the relative path.
        final String baseUrl = mapSettings != null ? mapSettings.getPropertyBoundariesCacheUrl() : "";
        final String format = baseUrl + urlFormat;

        // The team id fills both the first and second %s and the layer name fills the third. For
        // team 7 and layer "roads", the layers parameter becomes TEAM_7:roads. The
        // {bbox-epsg-3857} token is left in for each tile's bounds.
        final Value tile = Value.valueOf(String.format(format, teamIdAsString, teamIdAsString, mapLayer.getName(), 256, 256));
        final List<Value> tiles = List.of(tile);

        final HashMap<String, Value> properties = new HashMap<>();
        properties.put("id", Value.valueOf(sourceId));
        properties.put("type", Value.valueOf("raster"));
        properties.put("tiles", Value.valueOf(tiles));
        properties.put("tileSize", Value.valueOf(getStyleProps().tileSize));
        return properties;
    }
}
