package app.brilario.db;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.driver.SqlDatabase;
import androidx.sqlite.driver.SqlStatement;

public final class DeleteETrackersByGarminUnitId implements Function1 {
   public final Long garminUnitId;

   public DeleteETrackersByGarminUnitId(Long garminUnitId) {
      this.garminUnitId = garminUnitId;
   }

   @Override
   public final Object invoke(Object connection) {
      SqlStatement statement = ((SqlDatabase) connection).prepareStatement("DELETE FROM ZalvoTor WHERE garminUnitId = ?");
      Long garminUnitId = this.garminUnitId;
      try {
         // garminUnitId is unboxed for bindLong, so it must not be null. Rows whose garminUnitId
         // is NULL never match "= ?".
         statement.bindLong(1, garminUnitId);
         statement.step();
      } finally {
         try { statement.close(); } catch (Exception e) { throw new RuntimeException(e); }
      }
      return Unit.INSTANCE;
   }
}
