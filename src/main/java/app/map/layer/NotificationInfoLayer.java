/*
 * Shows team chat notes flagged as notifications as centred, overlapping map icons that open info
 * windows. createSource places the symbol layer before "BASE_3_LAYER", takes icon sizes from the
 * layer helper's scale map, and binds an InfoLayerClickListener to this layer. loadNotifications
 * turns the stored messages into NoteMapItem objects.
 */
package app.map.layer;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHChatMessage;
import com.application.hunting.dao.EHChatMessageDao;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;

import app.database.HuntingDb;
import app.map.HuntingMapFragment;
import app.map.listener.InfoLayerClickListener;
import app.map.markers.NoteMapItem;
import app.map.markers.SymbolLayerBuilder;
import app.map.markers.SymbolLayerSpec;
import app.map3.MapConstants;
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public final class NotificationInfoLayer extends InfoWindowLayer {

    @Override
    public final SymbolLayerSpec createSource() {
        // Clicks on the icons are routed back to this layer through the listener.
        InfoLayerClickListener listener = new InfoLayerClickListener(this);

        SymbolLayerBuilder builder = new SymbolLayerBuilder(this.map, this.sourceId, this.layerId, listener);

        builder.beforeLayerId = "BASE_3_LAYER";
        builder.iconSizeStops = MapConstants.layerHelper.getScaleMap();
        builder.iconAnchor = IconAnchor.CENTER;
        builder.iconAllowOverlap = true;

        return builder.build();
    }

    public NotificationInfoLayer(HuntingMapFragment view, MapView mapView, String sourceId, String layerId) {
        super(view, mapView, sourceId, layerId);
    }

    @Override
    public final ArrayList loadNotifications() {
        // Only messages whose team id matches the current team and whose notification flag is set
        // are read.
        DaoSession session = HuntingDb.openSession();
        Long teamId = Long.valueOf(AppPreferences.getTeamId());

        List notesDB = session.getEHChatMessageDao().queryBuilder()
                .where(EHChatMessageDao.Properties.TeamId.eq(teamId))
                .where(EHChatMessageDao.Properties.IsNotification.eq(true))
                .list();

        ArrayList notes = new ArrayList();

        Float iconScale = AppPreferences.getMarkersScale();

        for (Object obj : notesDB) {
            EHChatMessage note = (EHChatMessage) obj;
            Long updatedTs = note.getUpdated();
            // A note expires EasyhuntApp.thirtySixHoursSeconds after its updated time, with every
            // value in seconds. A note with timeLeft of exactly zero is still kept.
            Long expiredTs = updatedTs + EasyhuntApp.thirtySixHoursSeconds;
            Long nowTs = DateTime.now().getMillis() / (long) 1000;
            long timeLeft = expiredTs - nowTs;

            if (timeLeft < (long) 0) {
                // Expired notes are deleted from the database during the load and are not
                // returned, so calling this method changes stored data.
                HuntingDb.deleteChatMessage(note.getId());
            } else {
                NoteMapItem item = new NoteMapItem();
                item.message = note;
                // The author may not be found; showInfoWindow then shows the placeholder avatar.
                item.author = HuntingDb.findUserByUsernameOrEmail(note.getUsername());
                item.iconScale = iconScale;
                // GeoJSON points take longitude first, then latitude.
                item.location = Point.fromLngLat(note.getLongitude(), note.getLatitude());
                notes.add(item);
            }
        }

        return notes;
    }
}
