/*
 * Reads every GarminDevice row into a new ArrayList, which is empty when the table is; it uses the
 * same column-to-field mapping as GetGarminDeviceById but loops over all rows.
 */
package app.brilario.db;

import com.application.hunting.network.model.brilario.GarminDevice;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import util.CursorUtil;

public final class LoadAllGarminDevices implements Function1 {
   @Override
   public final Object invoke(Object connection) {
      SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM GarminDevice");
      ArrayList list;
      try {
         // Column indexes are looked up by name once, before any row is read, and reused for each
         // row.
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
         list = new ArrayList<>();
         // Each successful step is one row, and step returning false ends the loop.
         while (statement.step()) {
            GarminDevice device = new GarminDevice();
            // id keeps NULL as null by boxing to Long.
            device.setId(statement.isNull(idColumn) ? null : Long.valueOf(statement.getLong(idColumn)));
            device.setDeviceModel(statement.isNull(deviceModelColumn) ? null : statement.getText(deviceModelColumn));
            device.setDeviceModelLabel(statement.isNull(deviceModelLabelColumn) ? null : statement.getText(deviceModelLabelColumn));
            // deviceNumber stays a long while the other numeric columns are narrowed to int,
            // keeping only their low 32 bits.
            device.setDeviceNumber(statement.getLong(deviceNumberColumn));
            device.setManufacturerId((int) statement.getLong(manufacturerIdColumn));
            device.setModelNumber((int) statement.getLong(modelNumberColumn));
            device.setSerialNumber(statement.isNull(serialNumberColumn) ? null : statement.getText(serialNumberColumn));
            device.setName(statement.isNull(nameColumn) ? null : statement.getText(nameColumn));
            device.setTrackerName(statement.isNull(trackerNameColumn) ? null : statement.getText(trackerNameColumn));
            device.setNumCollars((int) statement.getLong(numCollarsColumn));
            // Any nonzero integer reads back as true, matching the 1 or 0 that
            // GarminDeviceInsertionAdapter writes.
            device.setKeepConnectionOpen((int) statement.getLong(keepConnectionOpenColumn) != 0);
            list.add(device);
         }
      } finally {
         // The statement is closed even when a read throws; a close failure is rethrown as
         // RuntimeException, and in that case no list is returned.
         try { statement.close(); } catch (Exception e) { throw new RuntimeException(e); }
      }
      return list;
   }
}
