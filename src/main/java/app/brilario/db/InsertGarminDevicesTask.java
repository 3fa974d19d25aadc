/*
 * Writes a list of GarminDevice objects through the DAO's insertion adapter on the given
 * connection; ReplaceAllGarminDevices calls it right after clearing the table.
 */
package app.brilario.db;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.List;

import androidx.sqlite.SQLiteConnection;

public final class InsertGarminDevicesTask implements Function1 {
   public final GarminDeviceDao garminDao;
   public final List devices;

   public InsertGarminDevicesTask(GarminDeviceDao garminDao, List devices) {
      this.garminDao = garminDao;
      this.devices = devices;
   }

   @Override
   public final Object invoke(Object connection) {
      androidx.sqlite.SQLiteConnection database = (androidx.sqlite.SQLiteConnection) connection;
      this.garminDao.insertionAdapter.insert(database, this.devices);
      return Unit.INSTANCE;
   }
}
