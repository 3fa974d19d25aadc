/*
 * Applies a downloaded map list. It stores the map settings in preferences, stamps every map
 * object with the current team id, and saves all the objects in one database transaction. On
 * success the event returned by the save task is posted; on most failures a MapEventPlaceholder is
 * posted instead. The preference writes happen first and stay in place even when the save fails.
 */
package com.application.hunting.network.retrofit2;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.PreferenceWriter;
import com.application.hunting.SecurePreferences;
import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHArea;
import com.application.hunting.dao.EHArrow;
import com.application.hunting.dao.EHBorder;
import com.application.hunting.dao.EHCircle;
import com.application.hunting.dao.EHGameArea;
import com.application.hunting.dao.EHGameCamera;
import com.application.hunting.dao.EHLabel;
import com.application.hunting.dao.EHLine;
import com.application.hunting.dao.EHRectangle;
import com.application.hunting.dao.EHStand;
import com.application.hunting.dao.EHSymbol;
import com.application.hunting.events.map.MapEventPlaceholder;
import com.application.hunting.events.map.MapEventSelector;
import com.application.hunting.map.enums.StandMarkerTextType;
import com.application.hunting.network.model.MapListResponse;

import app.database.HuntingDb;
import app.database.SaveTeamMapDataTask;
import app.text.CharSequenceUtils;

import java.util.Iterator;
import java.util.function.Consumer;

public final class MapSettingsSyncConsumer implements Consumer<MapListResponse> {
    @Override
    public final void accept(final MapListResponse body) {
        // mapSettings and its marker text type must be non-null, because toString is called on the
        // enum without a check.
        final StandMarkerTextType standMarkerTextType = body.mapSettings.getStandMarkerTextType();
        AppPreferences.prefs.edit().putString("standMarkerTextTypePref", standMarkerTextType.toString()).apply();
        final boolean pbAvailable = body.mapSettings.getPbAvailable();
        PreferenceWriter.putBoolean2(AppPreferences.prefs, "pbAvailablePref", pbAvailable);
        // A missing or empty token leaves the previously stored token and its expiry time
        // untouched.
        if (!CharSequenceUtils.isEmpty(body.mapSettings.getHereAccessToken())) {
            SecurePreferences.instance.putString2("HERE_ACCESS_TOKEN", body.mapSettings.getHereAccessToken());
            // Expiry is now plus oneDayMillis minus oneHourMillis; for example, with 86400000 and
            // 3600000 it lands 82800000 ms after now.
            final long expirationTime = System.currentTimeMillis() + EasyhuntApp.oneDayMillis - EasyhuntApp.oneHourMillis;
            AppPreferences.getPreferences().edit().putLong("hereAccessTokenExpirationTime", expirationTime).apply();
        }
        // The team id is read once and stamped on each object in all eleven lists, so the saved
        // rows belong to the current team; a null or empty list is skipped.
        final long teamId = AppPreferences.getTeamId();
        if (body.labels != null && body.labels.size() > 0) {
            final Iterator<EHLabel> iterator1 = body.labels.iterator();
            while (iterator1.hasNext()) {
                iterator1.next().setTeamId(teamId);
            }
        }
        if (body.borders != null && body.borders.size() > 0) {
            final Iterator<EHBorder> iterator2 = body.borders.iterator();
            while (iterator2.hasNext()) {
                iterator2.next().setTeamId(teamId);
            }
        }
        if (body.areas != null && body.areas.size() > 0) {
            final Iterator<EHArea> iterator3 = body.areas.iterator();
            while (iterator3.hasNext()) {
                iterator3.next().setTeamId(teamId);
            }
        }
        if (body.gameAreas != null && body.gameAreas.size() > 0) {
            final Iterator<EHGameArea> iterator4 = body.gameAreas.iterator();
            while (iterator4.hasNext()) {
                iterator4.next().setTeamId(teamId);
            }
        }
        if (body.circles != null && body.circles.size() > 0) {
            final Iterator<EHCircle> iterator5 = body.circles.iterator();
            while (iterator5.hasNext()) {
                iterator5.next().setTeamId(teamId);
            }
        }
        if (body.rectangles != null && body.rectangles.size() > 0) {
            final Iterator<EHRectangle> iterator6 = body.rectangles.iterator();
            while (iterator6.hasNext()) {
                iterator6.next().setTeamId(teamId);
            }
        }
        if (body.lines != null && body.lines.size() > 0) {
            final Iterator<EHLine> iterator7 = body.lines.iterator();
            while (iterator7.hasNext()) {
                iterator7.next().setTeamId(teamId);
            }
        }
        if (body.arrows != null && body.arrows.size() > 0) {
            final Iterator<EHArrow> iterator8 = body.arrows.iterator();
            while (iterator8.hasNext()) {
                iterator8.next().setTeamId(teamId);
            }
        }
        if (body.stands != null && body.stands.size() > 0) {
            final Iterator<EHStand> iterator9 = body.stands.iterator();
            while (iterator9.hasNext()) {
                iterator9.next().setTeamId(teamId);
            }
        }
        if (body.symbols != null && body.symbols.size() > 0) {
            final Iterator<EHSymbol> iterator10 = body.symbols.iterator();
            while (iterator10.hasNext()) {
                iterator10.next().setTeamId(teamId);
            }
        }
        if (body.gameCameras != null && body.gameCameras.size() > 0) {
            final Iterator<EHGameCamera> iterator11 = body.gameCameras.iterator();
            while (iterator11.hasNext()) {
                iterator11.next().setTeamId(teamId);
            }
        }
        final SQLiteDatabase writableDatabase = HuntingDb.getHelper().getWritableDatabase();
        final DaoSession session = new DaoMaster(writableDatabase).newSession();
        try {
            // callInTx runs SaveTeamMapDataTask in one transaction and rolls back if it throws.
            // The task's result must be a MapEventSelector, and it is posted only after a
            // successful save.
            final MapEventSelector selector = (MapEventSelector) session.callInTx(new SaveTeamMapDataTask(session, body));
            EasyhuntApp.eventBus.post(selector);
        }
        catch (IllegalArgumentException ex) {
            throw ex;
        }
        catch (Exception ex) {
            Log.e("MapSettingsSyncConsumer", "Map data could not be saved", ex);
            EasyhuntApp.eventBus.post(new MapEventPlaceholder());
        }
    }
}
