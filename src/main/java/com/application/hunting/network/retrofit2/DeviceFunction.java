/*
 * Ignores its Void input and returns a Completable that inserts the held Garmin device through the
 * GarminDeviceDao of the shared database, using an InsertGarminDeviceTask.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.brilario.GarminDevice;

import java.util.function.Function;

import app.brilario.db.GarminDeviceDao;
import app.brilario.db.InsertGarminDeviceTask;

public final class DeviceFunction implements Function {
   public final ApiClient service;
   public final GarminDevice device;

   public DeviceFunction(ApiClient service, GarminDevice device) {
      this.service = service;
      this.device = device;
   }

   @Override
   public final Object apply(Object value) {
      Void it = (Void) value;
      // The DAO is fetched from ApiClient's database on each apply, not at construction.
      GarminDeviceDao dao = ApiClient.getDatabase().getGarminDeviceDao();
      GarminDevice device = this.device;
      InsertGarminDeviceTask task = new InsertGarminDeviceTask(dao, device);
      // The Completable is tied to the same database that owns the DAO, through dao.database.
      return androidx.room.RxRoom.createCompletable(dao.database, false, true, task);
   }
}
