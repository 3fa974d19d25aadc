/*
 * Builds markers for the team's stands and the symbol layer that shows them with icons and labels.
 * loadNotifications reads the label preferences once and skips stands whose colour is in the
 * hidden list. Each remaining stand gets a marker with the label settings and a converted map
 * location. createSource pairs the layer with a StandClickListener and sets bold size-11
 * overlapping text beside centred icons.
 */
package app.map.layer;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHStand;
import com.application.hunting.dao.EHStandPosition;
import com.application.hunting.map.ColorEnum;
import com.application.hunting.map.enums.StandMarkerTextType;
import com.mapbox.bindgen.Value;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;

import java.util.ArrayList;
import java.util.List;

import app.database.HuntingDb;
import app.map.HuntingMapFragment;
import app.map.markers.MapItem;
import app.map.markers.MapItemSelectionListener;
import app.map.markers.StandMarker;
import app.map.markers.SymbolLayerBuilder;
import app.map.markers.SymbolLayerSpec;
import app.map3.FontConstants;
import app.map3.MapConstants;
import app.map3.MapHelpers;
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor;

public final class StandLayer extends InfoWindowLayer {
    public StandLayer(HuntingMapFragment hmf, MapView mapView, String sourceId, String layerId) {
        super(hmf, mapView, sourceId, layerId);
    }

    @Override
    public final ArrayList<MapItem> loadNotifications() {
        final List<EHStand> stands = HuntingDb.findStandsOfTeam();

        final ArrayList<MapItem> standItems = new ArrayList<>();
        // Labels show unless the preference is off; the text type preference has no default and is
        // parsed once for all stands.
        final boolean showText = AppPreferences.prefs.getBoolean("standMarkerWithTextPref", true);
        final String textTypeAsString = AppPreferences.prefs.getString("standMarkerTextTypePref", null);
        final StandMarkerTextType textType = StandMarkerTextType.fromString(textTypeAsString);
        final List<ColorEnum> hiddenStands = AppPreferences.getHiddenStandsColors();
        for (final EHStand stand : stands) {
            final ColorEnum standColor = ColorEnum.fromColorName(stand.getColor());
            // A null hidden list means no stand is hidden.
            if (hiddenStands == null || !hiddenStands.contains(standColor)) {
                final StandMarker marker = new StandMarker();
                // These defaults are overwritten below once the text type check passes.
                marker.showLabel = true;
                marker.textType = StandMarker.DEFAULT_TEXT_TYPE;
                // The check runs for each visible stand. A null text type therefore fails the
                // whole load only if at least one stand is shown; with no stands, or all of them
                // hidden, an empty list is returned.
                if (textType == null) {
                    throw new IllegalArgumentException("Arguments 'stand' and 'textType' cannot be null");
                }
                marker.stand = stand;
                marker.showLabel = showText;
                marker.textType = textType;
                final EHStandPosition standPosition = stand.getPosition();
                // mercatorToPoint takes latitude first, then longitude.
                final Point location = MapHelpers.mercatorToPoint(standPosition.getLatitude(), standPosition.getLongitude());
                marker.location = location;
                // Unlike dog and user markers, stands get no per-marker scale from preferences.
                marker.iconScale = null;
                standItems.add(marker);
            }
        }

        return standItems;
    }

    @Override
    public final SymbolLayerSpec createSource() {
        final MapItemSelectionListener clickListener = new StandClickListener(this);
        final SymbolLayerBuilder builder = new SymbolLayerBuilder(map, sourceId, layerId, clickListener);
        builder.beforeLayerId = "BASE_3_LAYER";
        builder.iconSizeStops = MapConstants.layerHelper.getScaleMap();
        // Text sizes use sourceHelper's scale map, while icon sizes use layerHelper's; the label
        // offset follows the inherited getTextScale.
        builder.textSizeStops = MapConstants.sourceHelper.getScaleMap();
        builder.textOffsetScale = getTextScale();
        builder.iconAnchor = IconAnchor.CENTER;
        builder.iconAllowOverlap = Boolean.TRUE;
        builder.textFont = ((Value) FontConstants.boldFontStack.get(0)).toString();
        builder.textSize = 11f;
        builder.textAllowOverlap = Boolean.TRUE;
        return builder.build();
    }
}
