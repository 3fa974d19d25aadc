/*
 * Builds markers for every other user who has a stored position, and defines the symbol layer that
 * shows them. Unlike the dog layer, no position is dropped for being old: the idle state is
 * computed but never used as a filter. Clicks go to a UserSelectionListener. Text sizes and the
 * font map follow the same layer helper scale map as icons, and the text scale is fixed at 1.
 */
package app.map.layer;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.utils.FocusNavigationConverter;
import com.application.hunting.utils.IdleUtils$IdleState;
import com.mapbox.bindgen.Value;
import com.mapbox.maps.MapView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import animation.UserSelectionListener;
import app.database.HuntingDb;
import app.map.HuntingMapFragment;
import app.map.markers.MapItem;
import app.map.markers.MapItemSelectionListener;
import app.map.markers.SymbolLayerBuilder;
import app.map.markers.SymbolLayerSpec;
import app.map.markers.UserMarker;
import app.map3.FontConstants;
import app.map3.MapConstants;
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor;

public final class UserLayer extends InfoWindowLayer {
    public UserLayer(HuntingMapFragment hmf, MapView mapView, String sourceId, String layerId) {
        super(hmf, mapView, sourceId, layerId);
    }

    @Override
    public final ArrayList<MapItem> loadNotifications() {
        // The signed-in user is left out of this layer by username.
        final List<EHUser> users = HuntingDb.findUsersExcluding(AppPreferences.getUsername());

        final ArrayList<MapItem> userItems = new ArrayList<>();
        // The preference scale is read once and applied to every user marker.
        final Float iconScale = AppPreferences.getMarkersScale();
        for(final EHUser user : users) {
            final EHUserPosition userPosition = HuntingDb.findLatestUserPosition(user);
            // Users without any stored position get no marker.
            if (userPosition != null) {
                final IdleUtils$IdleState idleState = FocusNavigationConverter.getIdleState(userPosition.getUpdated(), false);
                user.getUsername();
                user.getFullName();
                idleState.toString();
                final UserMarker marker = new UserMarker();
                marker.user2 = user;
                marker.userPosition = userPosition;
                marker.iconScale = iconScale;
                userItems.add(marker);
            }
        }

        return userItems;
    }

    @Override
    public final SymbolLayerSpec createSource() {
        final MapItemSelectionListener clickListener = new UserSelectionListener(this);
        final SymbolLayerBuilder builder = new SymbolLayerBuilder(map, sourceId, layerId, clickListener);
        builder.beforeLayerId = "BASE_4_LAYER";
        builder.iconSizeStops = MapConstants.layerHelper.getScaleMap();
        // Text uses the same stop map as icons here, while the stand and symbol layers take their
        // text stops from sourceHelper.
        builder.textSizeStops = MapConstants.layerHelper.getScaleMap();
        builder.textOffsetScale = 1.0f;
        builder.iconAnchor = IconAnchor.CENTER;
        builder.iconAllowOverlap = Boolean.TRUE;
        builder.textFont = ((Value) FontConstants.boldFontStack.get(0)).toString();
        builder.textAllowOverlap = Boolean.TRUE;
        return builder.build();
    }

    @Override
    public final float getTextScale() {
        return 1.0f;
    }

    @Override
    public final Map getFontMap() {
        return MapConstants.layerHelper.getScaleMap();
    }
}
