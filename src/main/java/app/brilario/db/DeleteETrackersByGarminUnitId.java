/*
 * Deletes every ZalvoTor row whose garminUnitId equals the id given to the constructor, then
 * returns Unit.
 */
package app.brilario.db;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class DeleteETrackersByGarminUnitId implements Function1 {
   public final Long garminUnitId;

   public DeleteETrackersByGarminUnitId(Long garminUnitId) {
      this.garminUnitId = garminUnitId;
   }

   @Override
   public final Object invoke(Object connection) {
      SQLiteStatement statement = ((SQLiteConnection) connection).prepare("DELETE FROM ZalvoTor WHERE garminUnitId = ?");
      Long garminUnitId = this.garminUnitId;
      try {
         // Unlike GetGarminDeviceById, a null garminUnitId is not bound as NULL: unboxing it for
         // bindLong throws NullPointerException, and the finally block still closes the statement.
         statement.bindLong(1, garminUnitId);
         statement.step();
      } finally {
         try { statement.close(); } catch (Exception e) { throw new RuntimeException(e); }
      }
      return Unit.INSTANCE;
   }
}
