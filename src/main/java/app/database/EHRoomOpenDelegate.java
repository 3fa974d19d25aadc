/*
 * Room drives this delegate through the database lifecycle, and each hook does a small job. It
 * creates and drops the three tables, removes FTS sync triggers before migrations run, and hooks
 * the connection into the invalidation tracker on open. On validation it compares each table read
 * from the connection with a hand-built TableInfo and returns the first mismatch as a failed
 * ValidationResult that carries both layouts.
 */
package app.database;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import com.application.hunting.database.EHRoomDB_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/**
 * Schema for three tables: ZalvoTor, GarminDevice and GlobalMapSettings. createAllTables() creates
 * them, dropAllTables() drops them, and onValidateSchema() checks the tables found on the connection
 * against the expected layout. Any column change has to be made in both createAllTables() and
 * onValidateSchema().
 */
public final class EHRoomOpenDelegate extends RoomOpenDelegate {
   /**
    * The generated database implementation; its invalidation tracker is attached to each
    * connection in onOpen().
    */
   public final EHRoomDB_Impl database;

   /**
    * Room compares the 8 with the stored database version to decide whether to create the schema
    * or migrate it.
    */
   public EHRoomOpenDelegate(EHRoomDB_Impl database) {
      // The first string must equal the identity_hash value that createAllTables() writes into
      // room_master_table, so change both together.
      super(8, "9dd5b07b379faa3e8b89cf4553af4b28", "c9e8105243f85312e3c798ff8670e229");
      this.database = database;
   }

   /**
    * Does nothing, because createAllTables() has already built every table and the identity row.
    */
   @Override
   public void onCreate(SQLiteConnection connection) {
   }

   @Override
   public void onPreMigrate(SQLiteConnection connection) {
      // Drops Room's full-text-search sync triggers before any migration statement runs; none of
      // the three tables here is an FTS table, so this only matters if such triggers already
      // exist.
      DBUtil.dropFtsSyncTriggers(connection);
   }

   @Override
   public void onPostMigrate(SQLiteConnection connection) {
   }

   @Override
   public void onOpen(SQLiteConnection connection) {
      // The invalidation tracker needs the open connection before it can report table changes to
      // observers.
      this.database.initInvalidationTracker(connection);
   }

   @Override
   public void createAllTables(SQLiteConnection connection) {
      // The nullable INTEGER PRIMARY KEY id acts as SQLite's rowid, so a row inserted with a null
      // id gets a generated value. The column index is backquoted because it is an SQL keyword.
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ZalvoTor` (`id` INTEGER, `deviceModel` TEXT, `deviceId` TEXT, `deviceNumber` TEXT, `name` TEXT, `trackColor` TEXT, `needSubscription` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, `isCallable` INTEGER NOT NULL, `isSMSable` INTEGER NOT NULL, `shared` INTEGER NOT NULL, `teams` TEXT, `type` TEXT, `garminUnitId` INTEGER, `garminUnitDeviceNumber` INTEGER, `garminUnitName` TEXT, `index` INTEGER NOT NULL, `model` TEXT, PRIMARY KEY(`id`))");
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `GarminDevice` (`id` INTEGER, `deviceModel` TEXT, `deviceModelLabel` TEXT, `deviceNumber` INTEGER NOT NULL, `manufacturerId` INTEGER NOT NULL, `modelNumber` INTEGER NOT NULL, `serialNumber` TEXT, `name` TEXT, `trackerName` TEXT, `numCollars` INTEGER NOT NULL, `keepConnectionOpen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `GlobalMapSettings` (`id` INTEGER, `mapboxStyleUrl` TEXT, `norrlandMapboxStyleUrl` TEXT, `hereCopyrights` TEXT, `hereCopyrightsUpdateTime` INTEGER, `propertyBoundariesCacheUrl` TEXT, PRIMARY KEY(`id`))");
      // Room reads the identity hash back from this one-row table on later opens to detect schema
      // changes.
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // INSERT OR REPLACE on the fixed id 42 means repeated calls overwrite the same row instead
      // of adding rows.
      SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9dd5b07b379faa3e8b89cf4553af4b28')");
   }

   @Override
   public void dropAllTables(SQLiteConnection connection) {
      // Only the three entity tables are dropped; room_master_table stays. IF EXISTS keeps a
      // missing table from raising an error.
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ZalvoTor`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `GarminDevice`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `GlobalMapSettings`");
   }

   @Override
   public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
      // The capacity of 18 equals the number of ZalvoTor columns.
      Map columns = new HashMap(18);
      // The primary key position is 1 only for the PRIMARY KEY column id. notNull is true exactly
      // for the columns declared NOT NULL in createAllTables(), such as needSubscription and index. Keep both in
      // line with the CREATE statement or the comparison fails.
      columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
      columns.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", false, 0, null, 1));
      columns.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, 1));
      columns.put("deviceNumber", new TableInfo.Column("deviceNumber", "TEXT", false, 0, null, 1));
      columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
      columns.put("trackColor", new TableInfo.Column("trackColor", "TEXT", false, 0, null, 1));
      columns.put("needSubscription", new TableInfo.Column("needSubscription", "INTEGER", true, 0, null, 1));
      columns.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, 1));
      columns.put("isCallable", new TableInfo.Column("isCallable", "INTEGER", true, 0, null, 1));
      columns.put("isSMSable", new TableInfo.Column("isSMSable", "INTEGER", true, 0, null, 1));
      columns.put("shared", new TableInfo.Column("shared", "INTEGER", true, 0, null, 1));
      columns.put("teams", new TableInfo.Column("teams", "TEXT", false, 0, null, 1));
      columns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
      columns.put("garminUnitId", new TableInfo.Column("garminUnitId", "INTEGER", false, 0, null, 1));
      columns.put("garminUnitDeviceNumber", new TableInfo.Column("garminUnitDeviceNumber", "INTEGER", false, 0, null, 1));
      columns.put("garminUnitName", new TableInfo.Column("garminUnitName", "TEXT", false, 0, null, 1));
      columns.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
      columns.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, 1));
      // Empty sets expect the table to have neither foreign keys nor indices.
      HashSet foreignKeys = new HashSet(0);
      HashSet indices = new HashSet(0);
      TableInfo expected = new TableInfo("ZalvoTor", columns, foreignKeys, indices);
      // TableInfo.read builds the same kind of structure from the live table, so equals() can
      // compare the two field by field.
      TableInfo found = TableInfo.read(connection, "ZalvoTor");
      // The tables are checked in the order ZalvoTor, GarminDevice, GlobalMapSettings, and
      // checking stops at the first mismatch. For example, if GarminDevice has a renamed column
      // and GlobalMapSettings also differs, only GarminDevice appears in the message.
      if(!expected.equals(found)) {
         return new RoomOpenDelegate.ValidationResult(false, "ZalvoTor(com.application.hunting.network.model.brilario.ZalvoTor).\n Expected:\n"+expected+"\n Found:\n"+found);
      } else {
         // A fresh map is built for the 11 GarminDevice columns rather than reusing the ZalvoTor
         // entries.
         columns = new HashMap(11);
         columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
         columns.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", false, 0, null, 1));
         columns.put("deviceModelLabel", new TableInfo.Column("deviceModelLabel", "TEXT", false, 0, null, 1));
         // Here deviceNumber is INTEGER NOT NULL, while ZalvoTor's column of the same name is
         // nullable TEXT; each table is checked only against its own map.
         columns.put("deviceNumber", new TableInfo.Column("deviceNumber", "INTEGER", true, 0, null, 1));
         columns.put("manufacturerId", new TableInfo.Column("manufacturerId", "INTEGER", true, 0, null, 1));
         columns.put("modelNumber", new TableInfo.Column("modelNumber", "INTEGER", true, 0, null, 1));
         columns.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", false, 0, null, 1));
         columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
         columns.put("trackerName", new TableInfo.Column("trackerName", "TEXT", false, 0, null, 1));
         columns.put("numCollars", new TableInfo.Column("numCollars", "INTEGER", true, 0, null, 1));
         columns.put("keepConnectionOpen", new TableInfo.Column("keepConnectionOpen", "INTEGER", true, 0, null, 1));
         foreignKeys = new HashSet(0);
         indices = new HashSet(0);
         expected = new TableInfo("GarminDevice", columns, foreignKeys, indices);
         found = TableInfo.read(connection, "GarminDevice");
         if(!expected.equals(found)) {
            return new RoomOpenDelegate.ValidationResult(false, "GarminDevice(com.application.hunting.network.model.brilario.GarminDevice).\n Expected:\n"+expected+"\n Found:\n"+found);
         } else {
            // Six entries for GlobalMapSettings, all nullable except that id is the primary key.
            columns = new HashMap(6);
            columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
            columns.put("mapboxStyleUrl", new TableInfo.Column("mapboxStyleUrl", "TEXT", false, 0, null, 1));
            columns.put("norrlandMapboxStyleUrl", new TableInfo.Column("norrlandMapboxStyleUrl", "TEXT", false, 0, null, 1));
            columns.put("hereCopyrights", new TableInfo.Column("hereCopyrights", "TEXT", false, 0, null, 1));
            // Unlike lastUpdate in ZalvoTor, this timestamp-like INTEGER column allows NULL, so
            // notNull is false.
            columns.put("hereCopyrightsUpdateTime", new TableInfo.Column("hereCopyrightsUpdateTime", "INTEGER", false, 0, null, 1));
            columns.put("propertyBoundariesCacheUrl", new TableInfo.Column("propertyBoundariesCacheUrl", "TEXT", false, 0, null, 1));
            foreignKeys = new HashSet(0);
            indices = new HashSet(0);
            expected = new TableInfo("GlobalMapSettings", columns, foreignKeys, indices);
            found = TableInfo.read(connection, "GlobalMapSettings");
            // Only when all three tables match does the result carry true with a null message.
            return !expected.equals(found)?new RoomOpenDelegate.ValidationResult(false, "GlobalMapSettings(com.application.hunting.network.model.map.GlobalMapSettings).\n Expected:\n"+expected+"\n Found:\n"+found):new RoomOpenDelegate.ValidationResult(true, null);
         }
      }
   }
}
