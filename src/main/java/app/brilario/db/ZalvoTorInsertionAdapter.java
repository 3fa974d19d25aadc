/*
 * Binds each ZalvoTor's fields to the eighteen placeholders of the INSERT OR REPLACE statement:
 * object fields become NULL when null, booleans become 1 or 0, and the teams list is serialized to
 * JSON with the converter held by the owning EHRoomDao.
 */
package app.brilario.db;

import androidx.room.EntityInsertAdapter;

import com.application.hunting.database.ehroom.type_converters.GsonTypeConverter;
import com.application.hunting.network.model.brilario.ZalvoTor;

import java.util.List;

import androidx.sqlite.SQLiteStatement;

/**
 * Writes ZalvoTor objects into the ZalvoTor table. Because the SQL is INSERT OR REPLACE, a row
 * that conflicts on a unique key is replaced instead of raising an error.
 */
public final class ZalvoTorInsertionAdapter extends EntityInsertAdapter {
   /**
    * Owning DAO, read only for its converters; LoadAllETrackers parses teams with the same
    * converter, so both sides agree on the JSON format.
    */
   public final EHRoomDao dao;

   public ZalvoTorInsertionAdapter(EHRoomDao dao) {
      this.dao = dao;
   }

   @Override
   public final String createQuery() {
      // The column order here fixes the bind positions used in bind(). For example, 1 is id, 12 is
      // teams, 17 is index and 18 is model. Adding or moving a column means changing both places
      // together.
      return "INSERT OR REPLACE INTO `ZalvoTor` (`id`,`deviceModel`,`deviceId`,`deviceNumber`,`name`,`trackColor`,`needSubscription`,`lastUpdate`,`isCallable`,`isSMSable`,`shared`,`teams`,`type`,`garminUnitId`,`garminUnitDeviceNumber`,`garminUnitName`,`index`,`model`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SQLiteStatement statement, Object entity) {
      ZalvoTor tracker = (ZalvoTor) entity;
      // Every nullable field follows this pattern: bindNull when the value is absent, otherwise
      // the typed binder at the same position.
      if (tracker.getId() == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, tracker.getId());
      }

      if (tracker.getDeviceModel() == null) {
         statement.bindNull(2);
      } else {
         statement.bindText(2, tracker.getDeviceModel());
      }

      if (tracker.getDeviceId() == null) {
         statement.bindNull(3);
      } else {
         statement.bindText(3, tracker.getDeviceId());
      }

      // deviceNumber is bound as text here, so it is read back with getText.
      if (tracker.getDeviceNumber() == null) {
         statement.bindNull(4);
      } else {
         statement.bindText(4, tracker.getDeviceNumber());
      }

      if (tracker.getName() == null) {
         statement.bindNull(5);
      } else {
         statement.bindText(5, tracker.getName());
      }

      if (tracker.getTrackColor() == null) {
         statement.bindNull(6);
      } else {
         statement.bindText(6, tracker.getTrackColor());
      }

      // Positions 7, 9, 10 and 11 store booleans as 1 or 0, and LoadAllETrackers turns any nonzero
      // value back into true.
      statement.bindLong(7, (long)(tracker.isNeedSubscription() ? 1 : 0));
      statement.bindLong(8, tracker.getLastUpdate());
      statement.bindLong(9, (long)(tracker.getCallable() ? 1 : 0));
      statement.bindLong(10, (long)(tracker.getSMSable() ? 1 : 0));
      statement.bindLong(11, (long)(tracker.isShared() ? 1 : 0));
      // Teams are stored as JSON through the Gson converter
      GsonTypeConverter converter = this.dao.converters;
      List<ZalvoTor.Team> teams = tracker.getTeams();
      String teamsJson;
      // A null teams list is stored as NULL without going through the converter, so it reads back
      // as null.
      if (teams != null) {
         teamsJson = converter.gson.toJson(teams, converter.type);
      } else {
         teamsJson = null;
      }
      if (teamsJson == null) {
         statement.bindNull(12);
      } else {
         statement.bindText(12, teamsJson);
      }

      if (tracker.getType() == null) {
         statement.bindNull(13);
      } else {
         statement.bindText(13, tracker.getType());
      }

      // The two Garmin unit numbers are Long objects, so null stays NULL instead of becoming 0.
      if (tracker.getGarminUnitId() == null) {
         statement.bindNull(14);
      } else {
         statement.bindLong(14, tracker.getGarminUnitId());
      }

      if (tracker.getGarminUnitDeviceNumber() == null) {
         statement.bindNull(15);
      } else {
         statement.bindLong(15, tracker.getGarminUnitDeviceNumber());
      }

      if (tracker.getGarminUnitName() == null) {
         statement.bindNull(16);
      } else {
         statement.bindText(16, tracker.getGarminUnitName());
      }

      // The byte index widens to a long with its sign kept, so a byte of -1 is stored as -1.
      statement.bindLong(17, tracker.getIndex());
      if (tracker.getModel() == null) {
         statement.bindNull(18);
      } else {
         statement.bindText(18, tracker.getModel());
      }

   }
}
