/*
 * Deletes the GarminDevice row with the given id; if no row matches, the DELETE changes nothing
 * and Unit is still returned.
 */
package app.brilario.db;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class DeleteGarminDeviceById implements Function1 {
   public final Long id;

   public DeleteGarminDeviceById(Long id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object connection) {
      SQLiteStatement statement = ((SQLiteConnection) connection).prepare("DELETE FROM GarminDevice WHERE id = ?");
      Long id = this.id;
      try {
         // The id must be non-null, because unboxing a null Long for bindLong throws
         // NullPointerException before step runs.
         statement.bindLong(1, id);
         statement.step();
      } finally {
         try { statement.close(); } catch (Exception e) { throw new RuntimeException(e); }
      }
      return Unit.INSTANCE;
   }
}
