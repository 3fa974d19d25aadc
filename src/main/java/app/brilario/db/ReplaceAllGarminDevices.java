package app.brilario.db;

import androidx.room.RxRoom;

import com.application.hunting.database.EHRoomDB_Impl;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ReplaceAllGarminDevices implements Function1 {
   public final GarminDeviceDao garminDao;
   public final List devices;

   public ReplaceAllGarminDevices(GarminDeviceDao garminDao, List devices) {
      this.garminDao = garminDao;
      this.devices = devices;
   }

   @Override
   public final Object invoke(Object connection) {
      // Clears the table first, then inserts the given devices
      DeleteAllGarminDevices deleteAll = new DeleteAllGarminDevices();
      GarminDeviceDao garminDao = this.garminDao;
      EHRoomDB_Impl database = garminDao.database;
      // Deleting first matters. The insert uses INSERT OR REPLACE, which on its own would keep
      // devices that are missing from the new list.
      // Both steps run on the connection of the transaction this is called in.
      deleteAll.invoke(connection);
      new InsertGarminDevicesTask(garminDao, this.devices).invoke(connection);
      return Unit.INSTANCE;
   }
}
