/*
 * Turns every dog with a stored position into a marker item for an info-window symbol layer,
 * skipping dogs whose latest position counts as offline. Each item carries the dog, its latest
 * position and coordinates, the marker scale preference, the current user and a rotation offset
 * derived from the camera bearing. The marker layer can therefore draw and rotate icons without
 * further database lookups. createSource sends clicks on this layer to a DogClickListener and
 * configures centred, overlapping icons positioned relative to BASE_4_LAYER.
 */
package app.map.layer;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHDogPosition;
import com.application.hunting.dao.EHUser;
import com.application.hunting.utils.FocusNavigationConverter;
import com.application.hunting.utils.IdleUtils$IdleState;
import com.mapbox.maps.MapView;

import java.util.ArrayList;
import java.util.List;

import app.database.HuntingDb;
import app.map.HuntingMapFragment;
import app.map.markers.DogMapItem;
import app.map.markers.MapItem;
import app.map.markers.MapItemSelectionListener;
import app.map.markers.SymbolLayerBuilder;
import app.map.markers.SymbolLayerSpec;
import app.map3.MapConstants;
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor;

public final class DogLayer extends InfoWindowLayer {
    public DogLayer(HuntingMapFragment hmf, MapView mapView, String sourceId, String layerId) {
        super(hmf, mapView, sourceId, layerId);
    }

    @Override
    public final ArrayList<MapItem> loadNotifications() {
        final List<EHDog> dogs = HuntingDb.findAllDogs();

        final ArrayList<MapItem> items = new ArrayList<>();
        // Scale and bearing are read once per load and shared by every item.
        final Float iconScale = AppPreferences.getMarkersScale();
        // The offset counters map rotation: a bearing of 90 degrees gives 270, and a bearing of 0
        // gives 360.
        final Float cameraBearing = 360.0F - (float) map.getCameraState().getBearing();

        final EHUser currentUser = HuntingDb.findUserByUsernameOrEmail(AppPreferences.getUsername());
        for (final EHDog dog : dogs) {
            final EHDogPosition lastPosition = HuntingDb.findLatestDogPosition(dog);
            // Dogs with no stored position produce no item.
            if (lastPosition != null) {
                // The true flag matches the bark layer's call for dog positions; the user layer
                // passes false.
                final IdleUtils$IdleState idleState = FocusNavigationConverter.getIdleState(lastPosition.getUpdated(), true);
                idleState.toString();
                // no need to map offline dogs
                if (idleState != IdleUtils$IdleState.OFFLINE) {
                    final DogMapItem item = new DogMapItem();
                    item.dog = dog;
                    item.dogPosition = lastPosition;
                    item.storedLatitude = lastPosition.getLatitude();
                    item.storedLongitude = lastPosition.getLongitude();
                    item.iconScale = iconScale;
                    item.iconRotationOffset = cameraBearing;
                    item.user = currentUser;
                    items.add(item);
                }
            }
        }

        return items;
    }

    @Override
    public final SymbolLayerSpec createSource() {
        final MapItemSelectionListener clickListener = new DogClickListener(this, 0);
        final SymbolLayerBuilder builder = new SymbolLayerBuilder(map, sourceId, layerId, clickListener);
        builder.beforeLayerId = "BASE_4_LAYER";
        builder.iconSizeStops = MapConstants.layerHelper.getScaleMap();
        builder.iconAnchor = IconAnchor.CENTER;
        builder.iconAllowOverlap = Boolean.TRUE;
        return builder.build();
    }
}
