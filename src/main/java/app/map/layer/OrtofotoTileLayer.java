/*
 * Describes an orthophoto raster source served over WMS and bounded by the border's bounding box.
 * It also sets the layer's raster look depending on whether the satellite map type is chosen.
 * buildSourceProperties needs border to be set. applyStyleProperties writes the tileSize that
 * buildSourceProperties reads back through getStyleProps().
 */
package app.map.layer;

import app.map3.MapConstants;
import app.map3.MapHelpers;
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

public final class OrtofotoTileLayer extends RasterLayer {

    public EHBorder border;

    @Override
    public final HashMap buildSourceProperties() {
        final List<Value> boundingBox = new ArrayList<>();
        // The bounds must yield at least four numbers; get throws IndexOutOfBoundsException
        // otherwise.
        final ArrayList<Double> bbox = MapHelpers.toListOfFour(border.getBounds());
        // Index 1 and index 0 fill mercatorToPoint's latitude and longitude slots, giving the
        // south-west corner. The list holds its longitude and latitude, then the north-east
        // longitude and latitude.
        final Point sw = MapHelpers.mercatorToPoint(bbox.get(1), bbox.get(0));
        final Point ne = MapHelpers.mercatorToPoint(bbox.get(3), bbox.get(2));
        boundingBox.add(Value.valueOf(sw.longitude()));
        boundingBox.add(Value.valueOf(sw.latitude()));
        boundingBox.add(Value.valueOf(ne.longitude()));
        boundingBox.add(Value.valueOf(ne.latitude()));
        new MapStyleLoader();
        final MapSettings mapSettings = MapStyleLoader.loadMapSettings();
        // Reuses the property-boundaries cache URL as the WMS base; without settings the template
        // starts at the query string.
        final String baseUrl = mapSettings != null ? mapSettings.getPropertyBoundariesCacheUrl() : "";
        // String.format fills both %d placeholders with 256, so tiles are requested as 256 by 256
        // images.
        final List<Value> tileSourceUrls = List.of(
                Value.valueOf(String.format(
                        baseUrl + "?version=1.3&service=WMS&request=GetMap&exceptions=XML&layers=ortofoto:ortofoto&styles=" +
                                "&srs=epsg:3857&bbox={bbox-epsg-3857}&width=%d&height=%d&format=image/vnd.jpeg-png" +
                                "&transparent=true&tiled=true", 256, 256))
        );
        final HashMap<String, Value> mapProperties = new HashMap<>();
        mapProperties.put("id", Value.valueOf(sourceId));
        mapProperties.put("type", Value.valueOf("raster"));
        mapProperties.put("tiles", Value.valueOf(tileSourceUrls));
        mapProperties.put("tileSize", Value.valueOf(getStyleProps().tileSize));
        mapProperties.put("attribution", Value.valueOf("Fastighetsgränser © Lantmäteriet"));
        mapProperties.put("bounds", Value.valueOf(boundingBox));
        return mapProperties;
    }

    public final void applyStyleProperties() {
        LayerStyleProperties satelliteProps;
        // Both branches name the layer "satellite" and make it visible with a tile size of 256;
        // they differ only in the raster values. rasterSaturation is set only for non-satellite
        // map types and otherwise keeps its previous value.
        if (com.application.hunting.AppPreferences.getMapType() == MapType.SATELLITE) {
            satelliteProps = getStyleProps();
            satelliteProps.name = "satellite";
            satelliteProps.visible = true;
            satelliteProps.rasterOpacity = MapConstants.defaultOpacity;
            satelliteProps.rasterHueRotate = MapConstants.faintOpacity;
            satelliteProps.rasterContrast = MapConstants.softOpacity;
            satelliteProps.rasterBrightnessMin = MapConstants.subtleOpacity;
            satelliteProps.tileSize = 256;
        } else {
            satelliteProps = getStyleProps();
            satelliteProps.name = "satellite";
            satelliteProps.visible = true;
            satelliteProps.rasterOpacity = MapConstants.mutedOpacity;
            satelliteProps.rasterHueRotate = MapConstants.dimOpacity;
            satelliteProps.rasterContrast = MapConstants.semiOpacity;
            satelliteProps.rasterBrightnessMin = MapConstants.minorOpacity;
            satelliteProps.rasterSaturation = MapConstants.lightOpacity;
            satelliteProps.tileSize = 256;
        }
    }

    public OrtofotoTileLayer(MapboxMap map, String sourceId, String layerId) {
        super(map, sourceId, layerId);
    }
}
