/*
 * Writes a single GarminDevice on the given SQLiteConnection through the DAO's insertion adapter,
 * so an existing row with the same key is replaced by the INSERT OR REPLACE statement, then
 * returns Unit.
 */
package app.brilario.db;

import com.application.hunting.network.model.brilario.GarminDevice;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class InsertGarminDeviceTask implements Function1 {
   public final GarminDeviceDao garminDao;
   public final GarminDevice device;

   public InsertGarminDeviceTask(GarminDeviceDao garminDao, GarminDevice device) {
      this.garminDao = garminDao;
      this.device = device;
   }

   @Override
   public final Object invoke(Object connection) {
      androidx.sqlite.SQLiteConnection database = (androidx.sqlite.SQLiteConnection) connection;
      this.garminDao.insertionAdapter.insert(database, this.device);
      return Unit.INSTANCE;
   }
}
