/*
 * Shows report items from the local database as map symbols. createSource configures a symbol
 * layer inserted before the layer named BASE_3_LAYER. loadNotifications turns stored items into
 * positioned map items, keeping shot and not-found game only when that setting is on and
 * observations only when theirs is.
 */
package app.map.layer;

import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor;
import app.database.HuntingDb;
import app.map.HuntingMapFragment;
import app.map.markers.VelvoDexMapItem;
import app.map.markers.SymbolLayerBuilder;
import app.map.markers.SymbolLayerSpec;
import app.map3.FontConstants;
import app.map3.MapConstants;
import app.map3.MapHelpers;
import com.application.hunting.dao.EHMapVelvoDexItem;
import com.application.hunting.team.reports.helpers.HuntingReportHelper$ReportItemType;
import com.mapbox.bindgen.Value;
import com.mapbox.maps.MapView;

import java.util.ArrayList;
import java.util.List;

public final class VelvoDexMapLayer extends InfoWindowLayer {

    @Override
    public final SymbolLayerSpec createSource() {
        final androidx.appcompat.widget.ReportItemSelectionListener itemListener = new androidx.appcompat.widget.ReportItemSelectionListener(this);
        final SymbolLayerBuilder builder = new SymbolLayerBuilder(map, sourceId, layerId, itemListener);
        builder.beforeLayerId = "BASE_3_LAYER";
        // Icon sizes use the layer scale map and text sizes use the source scale map.
        builder.iconSizeStops = MapConstants.layerHelper.getScaleMap();
        builder.textSizeStops = MapConstants.sourceHelper.getScaleMap();
        builder.textOffsetScale = getTextScale();
        builder.iconAnchor = IconAnchor.CENTER;
        builder.iconAllowOverlap = Boolean.TRUE;
        // The font name is the string form of the first fallback font Value.
        builder.textFont = ((Value) FontConstants.fallbackFonts.get(0)).toString();
        builder.textSize = 11.0f;
        builder.textAllowOverlap = Boolean.TRUE;
        return builder.build();
    }

    @Override
    public final ArrayList<VelvoDexMapItem> loadNotifications() {
        // All stored items are read with no team filter; the two preferences below decide which
        // item types remain.
        final List<EHMapVelvoDexItem> mapVelvoDexItems = HuntingDb.openSession().getEHMapVelvoDexItemDao().queryBuilder().list();
        final ArrayList<VelvoDexMapItem> filteredVelvoDexItems = new ArrayList<>();
        final boolean observationsPref = com.application.hunting.AppPreferences.prefs.getBoolean("observationsPref", true);
        final boolean shotGamesPref = com.application.hunting.AppPreferences.prefs.getBoolean("shotGamesPref", true);

        for (EHMapVelvoDexItem reportItem : mapVelvoDexItems) {
            final HuntingReportHelper$ReportItemType ty = reportItem.getItemType();
            // && binds tighter than ||, so shot and not-found items need shotGamesPref, observed
            // items need observationsPref, and every other item type is dropped. Both settings
            // default to true.
            if ((ty == HuntingReportHelper$ReportItemType.HUNT_ITEM_NOT_FOUND_GAME ||
                    ty == HuntingReportHelper$ReportItemType.HUNT_ITEM_SHOT) && shotGamesPref ||
                    ty == HuntingReportHelper$ReportItemType.HUNT_ITEM_OBSERVED && observationsPref) {
                final VelvoDexMapItem item = new VelvoDexMapItem();
                item.reportItem = reportItem;
                // Latitude and longitude are stored as strings; a value that Double.parseDouble
                // cannot read throws and stops the whole load.
                item.location = MapHelpers.mercatorToPoint(Double.parseDouble(reportItem.getLat()), Double.parseDouble(reportItem.getLon()));
                item.iconScale = null;
                filteredVelvoDexItems.add(item);
            }
        }
        return filteredVelvoDexItems;
    }

    public VelvoDexMapLayer(HuntingMapFragment mapFragment, MapView mapView, String sourceName, String layerName) {
        super(mapFragment, mapView, sourceName, layerName);
    }
}
