package app.brilario.db;

import common.Done;

import functions.DatabaseAction;

import androidx.sqlite.driver.SqlDatabase;
import androidx.sqlite.driver.SqlStatement;

/**
 * Empties the GarminDevice table. The statement is closed even if the step throws.
 */
public final class DeleteAllGarminDevices implements DatabaseAction {
   @Override
   public final Object invoke(Object connection) {
      SqlStatement statement = ((SqlDatabase) connection).prepareStatement("DELETE FROM GarminDevice");
      try {
         statement.step();
      } finally {
         statement.close();
      }
      return Done.INSTANCE;
   }
}
