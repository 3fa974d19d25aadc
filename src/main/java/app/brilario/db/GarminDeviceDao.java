/*
 * Holds the database and the GarminDevice insertion adapter that the Garmin insert and replace
 * tasks read from it.
 */
package app.brilario.db;

import com.application.hunting.database.EHRoomDB_Impl;

public final class GarminDeviceDao {
   public final EHRoomDB_Impl database;
   public final GarminDeviceInsertionAdapter insertionAdapter;

   public GarminDeviceDao(EHRoomDB_Impl database) {
      this.database = database;
      this.insertionAdapter = new GarminDeviceInsertionAdapter();
   }
}
