/*
 * Supplies the concrete Room database behind EHRoomDB. It names the tables ZalvoTor, GarminDevice
 * and GlobalMapSettings for clearing and change tracking, and hands opening and schema work to
 * EHRoomOpenDelegate. It declares no auto-migrations and no required type converters. Each DAO
 * getter creates its DAO on first call and caches it in a volatile field for every later call.
 */
package com.application.hunting.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import app.database.EHRoomOpenDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.brilario.db.EHRoomDao;
import app.brilario.db.ZalvoTorDao;
import app.brilario.db.GarminDeviceDao;
import app.brilario.db.MapSettingsDao;

public final class EHRoomDB_Impl extends EHRoomDB {
  public volatile EHRoomDao zalvoTorDao;

  public volatile GarminDeviceDao garminDeviceDao;

  public volatile MapSettingsDao globalMapSettingsDao;

  @Override
  public final void clearAllTables() {
    // Deletes every row of the three tables; the false argument tells Room the tables have no
    // foreign keys.
    performClear(false, "ZalvoTor", "GarminDevice", "GlobalMapSettings");
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views to map onto base tables,
    // so observers track the three named tables directly.
    final HashMap shadowTablesMap = new HashMap<>(0);
    final HashMap viewTablesMap = new HashMap<>(0);
    // The table names here must stay in step with the list passed in clearAllTables().
    return new InvalidationTracker(this, shadowTablesMap, viewTablesMap, "ZalvoTor", "GarminDevice", "GlobalMapSettings");
  }

  /**
   * Starts invalidation tracking on a newly opened connection; called by the open delegate.
   */
  public final void initInvalidationTracker(androidx.sqlite.SQLiteConnection connection) {
    internalInitInvalidationTracker(connection);
  }

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    return new EHRoomOpenDelegate(this);
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    // An empty list means Room applies no generated migration steps between schema versions of
    // this database.
    return new ArrayList<>();
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap<>();
    // Each DAO maps to an empty list, so none of them needs a converter instance supplied when the
    // database is built.
    _typeConvertersMap.put(ZalvoTorDao.class, Collections.emptyList());
    _typeConvertersMap.put(GarminDeviceDao.class, Collections.emptyList());
    _typeConvertersMap.put(MapSettingsDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Lazily creates one DAO per database. The volatile field plus synchronized(this) gives
   * concurrent callers the same instance. The field holds an EHRoomDao but is returned as
   * ZalvoTorDao, so EHRoomDao must be a ZalvoTorDao.
   */
  @Override
  public final ZalvoTorDao getZalvoTorDao() {
    if (zalvoTorDao != null) {
      return zalvoTorDao;
    } else {
      synchronized(this) {
        if(zalvoTorDao == null) {
          zalvoTorDao = new EHRoomDao(this);
        }
        return zalvoTorDao;
      }
    }
  }

  @Override
  public final GarminDeviceDao getGarminDeviceDao() {
    // Same lazy, locked creation as getZalvoTorDao; once the field is set, callers take the
    // unlocked fast path.
    if (garminDeviceDao != null) {
      return garminDeviceDao;
    } else {
      synchronized(this) {
        if(garminDeviceDao == null) {
          garminDeviceDao = new GarminDeviceDao(this);
        }
        return garminDeviceDao;
      }
    }
  }

  @Override
  public final MapSettingsDao getGlobalMapSettingsDao() {
    // Same pattern again; the field name follows the getter, while the table it serves is
    // GlobalMapSettings.
    if (globalMapSettingsDao != null) {
      return globalMapSettingsDao;
    } else {
      synchronized(this) {
        if(globalMapSettingsDao == null) {
          globalMapSettingsDao = new MapSettingsDao(this);
        }
        return globalMapSettingsDao;
      }
    }
  }
}
