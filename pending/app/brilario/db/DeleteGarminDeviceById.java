package app.brilario.db;

import common.Done;

import functions.DatabaseAction;

import androidx.sqlite.driver.SqlDatabase;
import androidx.sqlite.driver.SqlStatement;

public final class DeleteGarminDeviceById implements DatabaseAction {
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
         statement.close();
      }
      return Done.INSTANCE;
   }
}
