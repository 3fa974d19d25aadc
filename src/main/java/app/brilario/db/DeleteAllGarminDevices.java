/*
 * Empties the GarminDevice table when invoked with an SQLiteConnection, stepping one DELETE
 * statement and returning Unit.
 */
package app.brilario.db;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class DeleteAllGarminDevices implements Function1 {
   @Override
   public final Object invoke(Object connection) {
      SQLiteStatement statement = ((SQLiteConnection) connection).prepare("DELETE FROM GarminDevice");
      try {
         statement.step();
      } finally {
         // Close runs even if step throws, and a failure while closing is rethrown wrapped in
         // RuntimeException.
         try { statement.close(); } catch (Exception e) { throw new RuntimeException(e); }
      }
      return Unit.INSTANCE;
   }
}
