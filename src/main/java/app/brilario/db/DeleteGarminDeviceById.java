package app.brilario.db;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.driver.SqlDatabase;
import androidx.sqlite.driver.SqlStatement;

public final class DeleteGarminDeviceById implements Function1 {
   public final Long id;

   public DeleteGarminDeviceById(Long id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object connection) {
      SqlStatement statement = ((SqlDatabase) connection).prepareStatement("DELETE FROM GarminDevice WHERE id = ?");
      Long id = this.id;
      try {
         // id is unboxed for bindLong, so it must not be null. This differs from
         // GetGarminDeviceById, which binds NULL instead.
         statement.bindLong(1, id);
         statement.step();
      } finally {
         try { statement.close(); } catch (Exception e) { throw new RuntimeException(e); }
      }
      return Unit.INSTANCE;
   }
}
