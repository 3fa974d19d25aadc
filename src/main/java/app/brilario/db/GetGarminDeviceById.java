/*
 * Looks up one GarminDevice by id: it binds the id, resolves each column's index by name, steps
 * the statement once and copies that row into a new GarminDevice, or returns null when there is
 * none. The statement is closed whether this succeeds or throws.
 */
package app.brilario.db;

import com.application.hunting.network.model.brilario.GarminDevice;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import util.CursorUtil;

public final class GetGarminDeviceById implements Function1 {
   public final Long id;

   public GetGarminDeviceById(Long id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object connection) {
      SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM GarminDevice WHERE id = ?");
      Long id = this.id;
      GarminDevice result;
      try {
         // A null id is bound as NULL, and in SQL id = NULL is never true, so that call finds no
         // row and returns null.
         if (id == null) {
            statement.bindNull(1);
         } else {
            statement.bindLong(1, id);
         }
         // Columns are found by name, so the column order produced by SELECT * does not matter.
         int idColumn = CursorUtil.getColumnIndexOrThrow(statement, "id");
         int deviceModelColumn = CursorUtil.getColumnIndexOrThrow(statement, "deviceModel");
         int deviceModelLabelColumn = CursorUtil.getColumnIndexOrThrow(statement, "deviceModelLabel");
         int deviceNumberColumn = CursorUtil.getColumnIndexOrThrow(statement, "deviceNumber");
         int manufacturerIdColumn = CursorUtil.getColumnIndexOrThrow(statement, "manufacturerId");
         int modelNumberColumn = CursorUtil.getColumnIndexOrThrow(statement, "modelNumber");
         int serialNumberColumn = CursorUtil.getColumnIndexOrThrow(statement, "serialNumber");
         int nameColumn = CursorUtil.getColumnIndexOrThrow(statement, "name");
         int trackerNameColumn = CursorUtil.getColumnIndexOrThrow(statement, "trackerName");
         int numCollarsColumn = CursorUtil.getColumnIndexOrThrow(statement, "numCollars");
         int keepConnectionOpenColumn = CursorUtil.getColumnIndexOrThrow(statement, "keepConnectionOpen");
         // Null when no row matches
         result = null;
         // Only the first matching row is read, because step is not called again.
         if (statement.step()) {
            GarminDevice device = new GarminDevice();
            device.setId(statement.isNull(idColumn) ? null : Long.valueOf(statement.getLong(idColumn)));
            device.setDeviceModel(statement.isNull(deviceModelColumn) ? null : statement.getText(deviceModelColumn));
            device.setDeviceModelLabel(statement.isNull(deviceModelLabelColumn) ? null : statement.getText(deviceModelLabelColumn));
            device.setDeviceNumber(statement.getLong(deviceNumberColumn));
            // manufacturerId, modelNumber and numCollars are narrowed from long to int, keeping
            // only the low 32 bits.
            device.setManufacturerId((int) statement.getLong(manufacturerIdColumn));
            device.setModelNumber((int) statement.getLong(modelNumberColumn));
            device.setSerialNumber(statement.isNull(serialNumberColumn) ? null : statement.getText(serialNumberColumn));
            device.setName(statement.isNull(nameColumn) ? null : statement.getText(nameColumn));
            device.setTrackerName(statement.isNull(trackerNameColumn) ? null : statement.getText(trackerNameColumn));
            device.setNumCollars((int) statement.getLong(numCollarsColumn));
            // Any nonzero stored value gives true, so 1 and, for example, 2 both read back as
            // true.
            device.setKeepConnectionOpen((int) statement.getLong(keepConnectionOpenColumn) != 0);
            result = device;
         }
      } finally {
         // Closing runs even when binding or reading throws, and a close failure is rethrown as
         // RuntimeException.
         try { statement.close(); } catch (Exception e) { throw new RuntimeException(e); }
      }
      return result;
   }
}
