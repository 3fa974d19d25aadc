package app.brilario.db;

import common.Done;

import functions.DatabaseAction;

import java.util.List;

import androidx.sqlite.driver.SqlDatabase;

/**
 * Inserts a list of devices on the given connection. ReplaceAllGarminDevices uses it after the
 * table has been cleared.
 */
public final class InsertGarminDevicesTask implements DatabaseAction {
   public final GarminDeviceDao garminDao;
   public final List devices;

   public InsertGarminDevicesTask(GarminDeviceDao garminDao, List devices) {
      this.garminDao = garminDao;
      this.devices = devices;
   }

   @Override
   public final Object invoke(Object connection) {
      SqlDatabase database = (SqlDatabase) connection;
      this.garminDao.insertionAdapter.insert(database, this.devices);
      return Done.INSTANCE;
   }
}
