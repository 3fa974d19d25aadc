/*
 * Loads every ZalvoTor row into ZalvoTor objects: column indexes are looked up by name once, then
 * each step copies one row, turning 0/1 integers into booleans and the teams JSON into a list
 * through the DAO's converter. The statement is closed in a finally block whether reading succeeds
 * or throws.
 */
package app.brilario.db;

import com.application.hunting.database.ehroom.type_converters.GsonTypeConverter;
import com.application.hunting.network.model.brilario.ZalvoTor;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import util.CursorUtil;

/**
 * Reads every ZalvoTor row into a new list. An empty table gives an empty list, not null.
 */
public final class LoadAllETrackers implements Function1 {
   public final EHRoomDao dao;

   public LoadAllETrackers(EHRoomDao dao) {
      this.dao = dao;
   }

   @Override
   public final Object invoke(Object connection) {
      SQLiteConnection database = (SQLiteConnection) connection;
      // The DAO is used here only for its converter, which has to match the one
      // ZalvoTorInsertionAdapter uses to write the teams column.
      EHRoomDao dao = this.dao;
      SQLiteStatement statement = database.prepare("SELECT * FROM ZalvoTor");
      ArrayList list;
      try {
         // Indexes are resolved before the loop, so each row reuses them instead of searching
         // column names again.
         int idColumn = CursorUtil.getColumnIndexOrThrow(statement, "id");
         int deviceModelColumn = CursorUtil.getColumnIndexOrThrow(statement, "deviceModel");
         int deviceIdColumn = CursorUtil.getColumnIndexOrThrow(statement, "deviceId");
         int deviceNumberColumn = CursorUtil.getColumnIndexOrThrow(statement, "deviceNumber");
         int nameColumn = CursorUtil.getColumnIndexOrThrow(statement, "name");
         int trackColorColumn = CursorUtil.getColumnIndexOrThrow(statement, "trackColor");
         int needSubscriptionColumn = CursorUtil.getColumnIndexOrThrow(statement, "needSubscription");
         int lastUpdateColumn = CursorUtil.getColumnIndexOrThrow(statement, "lastUpdate");
         int isCallableColumn = CursorUtil.getColumnIndexOrThrow(statement, "isCallable");
         int isSMSableColumn = CursorUtil.getColumnIndexOrThrow(statement, "isSMSable");
         int sharedColumn = CursorUtil.getColumnIndexOrThrow(statement, "shared");
         int teamsColumn = CursorUtil.getColumnIndexOrThrow(statement, "teams");
         int typeColumn = CursorUtil.getColumnIndexOrThrow(statement, "type");
         int garminUnitIdColumn = CursorUtil.getColumnIndexOrThrow(statement, "garminUnitId");
         int garminUnitDeviceNumberColumn = CursorUtil.getColumnIndexOrThrow(statement, "garminUnitDeviceNumber");
         int garminUnitNameColumn = CursorUtil.getColumnIndexOrThrow(statement, "garminUnitName");
         int indexColumn = CursorUtil.getColumnIndexOrThrow(statement, "index");
         int modelColumn = CursorUtil.getColumnIndexOrThrow(statement, "model");
         list = new ArrayList<>();
         // step returns false after the last row, so an empty table ends the loop at once.
         while (statement.step()) {
            ZalvoTor tracker = new ZalvoTor();
            tracker.setId(statement.isNull(idColumn) ? null : Long.valueOf(statement.getLong(idColumn)));
            tracker.setDeviceModel(statement.isNull(deviceModelColumn) ? null : statement.getText(deviceModelColumn));
            tracker.setDeviceId(statement.isNull(deviceIdColumn) ? null : statement.getText(deviceIdColumn));
            // deviceNumber is text in this table, unlike GarminDevice, where it is read as a long.
            tracker.setDeviceNumber(statement.isNull(deviceNumberColumn) ? null : statement.getText(deviceNumberColumn));
            tracker.setName(statement.isNull(nameColumn) ? null : statement.getText(nameColumn));
            tracker.setTrackColor(statement.isNull(trackColorColumn) ? null : statement.getText(trackColorColumn));
            // Booleans are stored as integers, and any nonzero value reads as true.
            tracker.setNeedSubscription((int) statement.getLong(needSubscriptionColumn) != 0);
            // lastUpdate has no null check, and SQLite returns 0 when a NULL is read as a long.
            tracker.setLastUpdate(statement.getLong(lastUpdateColumn));
            tracker.setCallable((int) statement.getLong(isCallableColumn) != 0);
            tracker.setSMSable((int) statement.getLong(isSMSableColumn) != 0);
            tracker.setShared((int) statement.getLong(sharedColumn) != 0);
            String teamsJson = statement.isNull(teamsColumn) ? null : statement.getText(teamsColumn);
            // Teams are stored as JSON and read back through the Gson converter
            GsonTypeConverter converter = dao.converters;
            Object teams;
            // A NULL teams column gives null teams, not an empty list, because only non-null text
            // is parsed.
            if (teamsJson != null) {
               // Gson parses the JSON into the converter's type, so text that is not valid JSON
               // for that type throws here and aborts the whole load.
               teams = converter.gson.fromJson(teamsJson, converter.type);
            } else {
               teams = null;
            }
            tracker.setTeams((List) teams);
            tracker.setType(statement.isNull(typeColumn) ? null : statement.getText(typeColumn));
            // The Garmin unit id and device number keep null as null by boxing to Long rather than
            // using long.
            tracker.setGarminUnitId(statement.isNull(garminUnitIdColumn) ? null : Long.valueOf(statement.getLong(garminUnitIdColumn)));
            tracker.setGarminUnitDeviceNumber(statement.isNull(garminUnitDeviceNumberColumn) ? null : Long.valueOf(statement.getLong(garminUnitDeviceNumberColumn)));
            tracker.setGarminUnitName(statement.isNull(garminUnitNameColumn) ? null : statement.getText(garminUnitNameColumn));
            // index is narrowed to a byte, so only values from -128 to 127 survive; for example, a
            // stored 300 reads back as 44.
            tracker.setIndex((byte) (int) statement.getLong(indexColumn));
            tracker.setModel(statement.isNull(modelColumn) ? null : statement.getText(modelColumn));
            list.add(tracker);
         }
      } finally {
         try { statement.close(); } catch (Exception e) { throw new RuntimeException(e); }
      }
      return list;
   }
}
