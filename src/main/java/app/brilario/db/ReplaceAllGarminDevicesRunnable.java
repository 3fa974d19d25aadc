/*
 * Runs ReplaceAllGarminDevices synchronously on the caller's thread through Room's
 * DBUtil.performBlocking, as a write that is not read-only and inside a transaction, so the delete
 * and the insert of the new list apply together.
 */
package app.brilario.db;

import androidx.room.util.DBUtil;

import java.util.List;

public final class ReplaceAllGarminDevicesRunnable implements Runnable {
   public final GarminDeviceDao garminDao;
   public final List devices;

   public ReplaceAllGarminDevicesRunnable(GarminDeviceDao garminDao, List devices) {
      this.garminDao = garminDao;
      this.devices = devices;
   }

   @Override
   public final void run() {
      GarminDeviceDao garminDao = this.garminDao;
      ReplaceAllGarminDevices replaceAll = new ReplaceAllGarminDevices(garminDao, this.devices);
      DBUtil.performBlocking(garminDao.database, false, true, replaceAll);
   }
}
