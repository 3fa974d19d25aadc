/*
 * Supplies the game-camera symbol layer for the map fragment. createSource configures a
 * SymbolLayerBuilder with placement, sizing, anchor, overlap and font settings. loadNotifications
 * reads the current team's cameras from the local database and wraps each one in a
 * GameCameraMapItem. Both are called through the InfoWindowLayer base, and the listener handed to
 * the builder is constructed from this provider.
 */
package app.map.layer;

import app.database.HuntingDb;
import app.map.HuntingMapFragment;
import app.map.markers.GameCameraMapItem;
import app.map.markers.SymbolLayerBuilder;
import app.map.markers.SymbolLayerSpec;
import app.map3.FontConstants;
import app.map3.MapConstants;
import com.application.hunting.AppPreferences;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHGameCamera;
import com.application.hunting.dao.EHGameCameraDao;
import com.mapbox.bindgen.Value;
import com.mapbox.maps.MapView;

import java.util.ArrayList;
import java.util.List;
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor;

public final class CameraLayerProvider extends InfoWindowLayer {

    public CameraLayerProvider(HuntingMapFragment fragment, MapView mapView, String sourceId, String layerId) {
        super(fragment, mapView, sourceId, layerId);
    }

    @Override
    public final SymbolLayerSpec createSource() {
        com.google.android.material.internal.e_2 listener = new com.google.android.material.internal.e_2(this);
        SymbolLayerBuilder builder = new SymbolLayerBuilder(map, sourceId, layerId, listener);
        // The layer is positioned relative to the style layer with id BASE_3_LAYER.
        builder.beforeLayerId = "BASE_3_LAYER";
        // Icon and text sizes take their zoom-scale maps from MapConstants, and the text offset
        // uses the base class's text scale.
        builder.iconSizeStops = MapConstants.layerHelper.getScaleMap();
        builder.textSizeStops = MapConstants.sourceHelper.getScaleMap();
        builder.textOffsetScale = getTextScale();
        // Icons are anchored at their bottom edge, so each icon sits above its point. Overlap is
        // allowed for both icons and text, so collisions never hide a camera.
        builder.iconAnchor = IconAnchor.BOTTOM;
        builder.iconAllowOverlap = true;
        // Only the first entry of the bold font stack is used, converted to its string form.
        builder.textFont = ((Value) FontConstants.boldFontStack.get(0)).toString();
        builder.textSize = 11.0F;
        builder.textAllowOverlap = true;
        return builder.build();
    }

    @Override
    public final ArrayList<GameCameraMapItem> loadNotifications() {
        DaoSession daoSession = HuntingDb.openSession();
        // The team id preference is boxed to a Long to match the TeamId column in the query.
        Long teamId = (long) AppPreferences.getTeamId();
        List<EHGameCamera> cameras = daoSession.getEHGameCameraDao().queryBuilder().where(EHGameCameraDao.Properties.TeamId.eq(teamId)).list();
        ArrayList<GameCameraMapItem> items = new ArrayList<>();
        for (EHGameCamera camera : cameras) {
            GameCameraMapItem item = new GameCameraMapItem();
            // A null camera in the query result aborts the whole load with an
            // IllegalArgumentException instead of being skipped.
            if (camera == null) {
                throw new IllegalArgumentException("Argument 'symbol' cannot be null");
            } else {
                item.gameCamera = camera;
                // Items carry no icon scale.
                item.iconScale = null;
                items.add(item);
            }
        }
        return items;
    }

}
