/*
 * Maps one GarminDevice onto the eleven placeholders of an INSERT OR REPLACE statement; Room's
 * EntityInsertAdapter prepares the createQuery() text and calls bind for each entity.
 */
package app.brilario.db;

import androidx.room.EntityInsertAdapter;

import com.application.hunting.network.model.brilario.GarminDevice;

import androidx.sqlite.SQLiteStatement;

/**
 * Binds GarminDevice fields in the column order given by createQuery(): position 1 is id and position 11 is
 * keepConnectionOpen.
 */
public final class GarminDeviceInsertionAdapter extends EntityInsertAdapter {
   @Override
   public final void bind(SQLiteStatement statement, Object entity) {
      GarminDevice device = (GarminDevice) entity;
      // Object fields are checked for null and bound as SQL NULL, so the typed binders are only
      // called with a value.
      if (device.getId() == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, device.getId());
      }

      if (device.getDeviceModel() == null) {
         statement.bindNull(2);
      } else {
         statement.bindText(2, device.getDeviceModel());
      }

      if (device.getDeviceModelLabel() == null) {
         statement.bindNull(3);
      } else {
         statement.bindText(3, device.getDeviceModelLabel());
      }

      // These numeric fields are bound directly with no null branch.
      statement.bindLong(4, device.getDeviceNumber());
      statement.bindLong(5, device.getManufacturerId());
      statement.bindLong(6, device.getModelNumber());

      if (device.getSerialNumber() == null) {
         statement.bindNull(7);
      } else {
         statement.bindText(7, device.getSerialNumber());
      }

      if (device.getName() == null) {
         statement.bindNull(8);
      } else {
         statement.bindText(8, device.getName());
      }

      if (device.getTrackerName() == null) {
         statement.bindNull(9);
      } else {
         statement.bindText(9, device.getTrackerName());
      }

      statement.bindLong(10, device.getNumCollars());
      // The boolean is stored as 1 or 0, which the readers turn back into true for any nonzero
      // value.
      statement.bindLong(11, (long)(device.isKeepConnectionOpen() ? 1 : 0));
   }

   @Override
   public final String createQuery() {
      // With INSERT OR REPLACE, a row that conflicts on a unique or primary key replaces the
      // stored row instead of raising an error.
      return "INSERT OR REPLACE INTO `GarminDevice` (`id`,`deviceModel`,`deviceModelLabel`,`deviceNumber`,`manufacturerId`,`modelNumber`,`serialNumber`,`name`,`trackerName`,`numCollars`,`keepConnectionOpen`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
   }
}
