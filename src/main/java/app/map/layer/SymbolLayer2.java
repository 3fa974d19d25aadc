/*
 * Loads the team's map symbols from the database into markers and defines the symbol layer that
 * shows them. Each symbol whose team id equals the stored team id becomes a SymbolMarker at its
 * converted location. createSource copies the stand layer's text and icon settings. Clicks go
 * through LocationDragListener, whose selection handler opens this layer's info window for symbol
 * markers.
 */
package app.map.layer;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHSymbol;
import com.application.hunting.dao.EHSymbolDao;
import com.mapbox.bindgen.Value;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;

import java.util.ArrayList;
import java.util.List;

import app.database.HuntingDb;
import app.map.HuntingMapFragment;
import app.map.markers.MapItem;
import app.map.markers.MapItemSelectionListener;
import app.map.markers.SymbolLayerBuilder;
import app.map.markers.SymbolLayerSpec;
import app.map.markers.SymbolMarker;
import app.map3.FontConstants;
import app.map3.MapConstants;
import app.map3.MapHelpers;
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor;

public final class SymbolLayer2 extends InfoWindowLayer {
    public SymbolLayer2(HuntingMapFragment hmf, MapView mapView, String sourceId, String layerId) {
        super(hmf, mapView, sourceId, layerId);
    }

    @Override
    public final ArrayList<MapItem> loadNotifications() {
        final DaoSession daoSession = HuntingDb.openSession();

        final EHSymbolDao symbolDao = daoSession.getEHSymbolDao();
        // The stored team id is boxed to match the query property, and the query leaves out
        // symbols of every other team.
        final Long teamId = Long.valueOf(AppPreferences.getTeamId());
        final List<EHSymbol> symbols = symbolDao.queryBuilder().where(EHSymbolDao.Properties.TeamId.eq(teamId)).list();

        final ArrayList<MapItem> symbolItems = new ArrayList<>();
        for (EHSymbol symbol : symbols) {
            final SymbolMarker marker = new SymbolMarker();
            // A null row aborts the whole load with IllegalArgumentException instead of being
            // skipped.
            if (symbol == null) {
                throw new IllegalArgumentException("Argument 'symbol' cannot be null");
            }
            marker.symbol = symbol;
            final Point location = MapHelpers.mercatorToPoint(symbol.getLatitude(), symbol.getLongitude());
            marker.location = location;
            // No per-marker scale is set, as for stands.
            marker.iconScale = null;
            symbolItems.add(marker);
        }

        return symbolItems;
    }

    @Override
    public final SymbolLayerSpec createSource() {
        // LocationDragListener casts its host to SymbolLayer2 on selection, and passing this layer
        // is what makes that cast hold.
        final MapItemSelectionListener clickListener = new LocationDragListener(this);
        final SymbolLayerBuilder builder = new SymbolLayerBuilder(map, sourceId, layerId, clickListener);
        builder.beforeLayerId = "BASE_3_LAYER";
        builder.iconSizeStops = MapConstants.layerHelper.getScaleMap();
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
