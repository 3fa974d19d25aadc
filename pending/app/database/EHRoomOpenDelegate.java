package app.database;

import androidx.activity.f0_2;
import androidx.room.o0_2;
import androidx.room.p0_2;
import androidx.room.util.TableInfo;
import androidx.room.util.f_2;
import androidx.room.util.m_2;

import com.application.hunting.database.EHRoomDB_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import androidx.sqlite.driver.a_2;
import androidx.sqlite.driver.b_2;

/**
 * Schema for three tables: ZalvoTor, GarminDevice and GlobalMapSettings. a() creates them, b()
 * drops them, and g() checks the tables found on the connection against the expected layout. Any
 * column change has to be made in both a() and g().
 */
public final class EHRoomOpenDelegate extends p0_2 {
   public final EHRoomDB_Impl database;

   public EHRoomOpenDelegate(EHRoomDB_Impl database) {
      // The first string must equal the identity_hash value that a() writes into
      // room_master_table, so change both together.
      super("9dd5b07b379faa3e8b89cf4553af4b28", 8, "c96d439a9aee9788d23c7c047921782c");
      this.database = database;
   }

   @Override
   public void e(b_2 connection) {
   }

   @Override
   public void f(b_2 connection) {
      m_2.b(connection);
   }

   @Override
   public void c(b_2 connection) {
   }

   @Override
   public void d(b_2 connection) {
      this.database.q(connection);
   }

   @Override
   public void a(b_2 connection) {
      // `index` is an SQL keyword, which is why every name is quoted with backticks. IF NOT EXISTS
      // makes running these statements again on an existing database harmless.
      a_2.a(connection, "CREATE TABLE IF NOT EXISTS `ZalvoTor` (`id` INTEGER, `deviceModel` TEXT, `deviceId` TEXT, `deviceNumber` TEXT, `name` TEXT, `trackColor` TEXT, `needSubscription` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, `isCallable` INTEGER NOT NULL, `isSMSable` INTEGER NOT NULL, `shared` INTEGER NOT NULL, `teams` TEXT, `type` TEXT, `garminUnitId` INTEGER, `garminUnitDeviceNumber` INTEGER, `garminUnitName` TEXT, `index` INTEGER NOT NULL, `model` TEXT, PRIMARY KEY(`id`))");
      a_2.a(connection, "CREATE TABLE IF NOT EXISTS `GarminDevice` (`id` INTEGER, `deviceModel` TEXT, `deviceModelLabel` TEXT, `deviceNumber` INTEGER NOT NULL, `manufacturerId` INTEGER NOT NULL, `modelNumber` INTEGER NOT NULL, `serialNumber` TEXT, `name` TEXT, `trackerName` TEXT, `numCollars` INTEGER NOT NULL, `keepConnectionOpen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      a_2.a(connection, "CREATE TABLE IF NOT EXISTS `GlobalMapSettings` (`id` INTEGER, `mapboxStyleUrl` TEXT, `norrlandMapboxStyleUrl` TEXT, `hereCopyrights` TEXT, `hereCopyrightsUpdateTime` INTEGER, `propertyBoundariesCacheUrl` TEXT, PRIMARY KEY(`id`))");
      a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // INSERT OR REPLACE on the fixed id 42 keeps exactly one row in room_master_table, however
      // often this runs.
      a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9dd5b07b379faa3e8b89cf4553af4b28')");
   }

   @Override
   public void b(b_2 connection) {
      // Only the three data tables are dropped; room_master_table and its hash row stay.
      a_2.a(connection, "DROP TABLE IF EXISTS `ZalvoTor`");
      a_2.a(connection, "DROP TABLE IF EXISTS `GarminDevice`");
      a_2.a(connection, "DROP TABLE IF EXISTS `GlobalMapSettings`");
   }

   /**
    * Tables are checked in a fixed order, and the first mismatch is returned with both layouts in
    * its message. Later tables are then not checked. A result with true comes back only when all
    * three match.
    */
   @Override
   public o0_2 g(b_2 connection) {
      // Capacity equals the column count: 18 here, 11 for GarminDevice and 6 for
      // GlobalMapSettings.
      Map columns = new HashMap(18);
      // The first argument is 1 only for the PRIMARY KEY column id. The last is true exactly for
      // the columns declared NOT NULL in a(), such as needSubscription and index. Keep both in
      // line with the CREATE statement or the comparison fails.
      columns.put("id", new f_2(1, 1, "id", "INTEGER", null, false));
      columns.put("deviceModel", new f_2(0, 1, "deviceModel", "TEXT", null, false));
      columns.put("deviceId", new f_2(0, 1, "deviceId", "TEXT", null, false));
      columns.put("deviceNumber", new f_2(0, 1, "deviceNumber", "TEXT", null, false));
      columns.put("name", new f_2(0, 1, "name", "TEXT", null, false));
      columns.put("trackColor", new f_2(0, 1, "trackColor", "TEXT", null, false));
      columns.put("needSubscription", new f_2(0, 1, "needSubscription", "INTEGER", null, true));
      columns.put("lastUpdate", new f_2(0, 1, "lastUpdate", "INTEGER", null, true));
      columns.put("isCallable", new f_2(0, 1, "isCallable", "INTEGER", null, true));
      columns.put("isSMSable", new f_2(0, 1, "isSMSable", "INTEGER", null, true));
      columns.put("shared", new f_2(0, 1, "shared", "INTEGER", null, true));
      columns.put("teams", new f_2(0, 1, "teams", "TEXT", null, false));
      columns.put("type", new f_2(0, 1, "type", "TEXT", null, false));
      columns.put("garminUnitId", new f_2(0, 1, "garminUnitId", "INTEGER", null, false));
      columns.put("garminUnitDeviceNumber", new f_2(0, 1, "garminUnitDeviceNumber", "INTEGER", null, false));
      columns.put("garminUnitName", new f_2(0, 1, "garminUnitName", "TEXT", null, false));
      columns.put("index", new f_2(0, 1, "index", "INTEGER", null, true));
      columns.put("model", new f_2(0, 1, "model", "TEXT", null, false));
      // No foreign keys or indices are declared, so the expected sets are empty. Adding either to
      // a CREATE statement needs a matching entry here.
      HashSet foreignKeys = new HashSet(0);
      HashSet indices = new HashSet(0);
      TableInfo expected = new TableInfo("ZalvoTor", columns, foreignKeys, indices);
      TableInfo found = f0_2.d(connection, "ZalvoTor");
      if(!expected.equals(found)) {
         return new o0_2("ZalvoTor(com.application.hunting.network.model.brilario.ZalvoTor).\n Expected:\n"+expected+"\n Found:\n"+found, false);
      } else {
         columns = new HashMap(11);
         columns.put("id", new f_2(1, 1, "id", "INTEGER", null, false));
         columns.put("deviceModel", new f_2(0, 1, "deviceModel", "TEXT", null, false));
         columns.put("deviceModelLabel", new f_2(0, 1, "deviceModelLabel", "TEXT", null, false));
         columns.put("deviceNumber", new f_2(0, 1, "deviceNumber", "INTEGER", null, true));
         columns.put("manufacturerId", new f_2(0, 1, "manufacturerId", "INTEGER", null, true));
         columns.put("modelNumber", new f_2(0, 1, "modelNumber", "INTEGER", null, true));
         columns.put("serialNumber", new f_2(0, 1, "serialNumber", "TEXT", null, false));
         columns.put("name", new f_2(0, 1, "name", "TEXT", null, false));
         columns.put("trackerName", new f_2(0, 1, "trackerName", "TEXT", null, false));
         columns.put("numCollars", new f_2(0, 1, "numCollars", "INTEGER", null, true));
         columns.put("keepConnectionOpen", new f_2(0, 1, "keepConnectionOpen", "INTEGER", null, true));
         foreignKeys = new HashSet(0);
         indices = new HashSet(0);
         expected = new TableInfo("GarminDevice", columns, foreignKeys, indices);
         found = f0_2.d(connection, "GarminDevice");
         if(!expected.equals(found)) {
            return new o0_2("GarminDevice(com.application.hunting.network.model.brilario.GarminDevice).\n Expected:\n"+expected+"\n Found:\n"+found, false);
         } else {
            columns = new HashMap(6);
            columns.put("id", new f_2(1, 1, "id", "INTEGER", null, false));
            columns.put("mapboxStyleUrl", new f_2(0, 1, "mapboxStyleUrl", "TEXT", null, false));
            columns.put("norrlandMapboxStyleUrl", new f_2(0, 1, "norrlandMapboxStyleUrl", "TEXT", null, false));
            columns.put("hereCopyrights", new f_2(0, 1, "hereCopyrights", "TEXT", null, false));
            columns.put("hereCopyrightsUpdateTime", new f_2(0, 1, "hereCopyrightsUpdateTime", "INTEGER", null, false));
            columns.put("propertyBoundariesCacheUrl", new f_2(0, 1, "propertyBoundariesCacheUrl", "TEXT", null, false));
            foreignKeys = new HashSet(0);
            indices = new HashSet(0);
            expected = new TableInfo("GlobalMapSettings", columns, foreignKeys, indices);
            found = f0_2.d(connection, "GlobalMapSettings");
            return !expected.equals(found)?new o0_2("GlobalMapSettings(com.application.hunting.network.model.map.GlobalMapSettings).\n Expected:\n"+expected+"\n Found:\n"+found, false):new o0_2(null, true);
         }
      }
   }
}
