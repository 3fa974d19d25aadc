package app.brilario.db;

import common.Done;

import functions.DatabaseAction;

import androidx.sqlite.driver.SqlDatabase;
import androidx.sqlite.driver.SqlStatement;

/**
 * Removes every ZalvoTor row. The statement is closed even if the step throws.
 */
public final class DeleteAllETrackers implements DatabaseAction {
   @Override
   public final Object invoke(Object connection) {
      SqlStatement statement = ((SqlDatabase) connection).prepareStatement("DELETE FROM ZalvoTor");
      try {
         statement.step();
      } finally {
         statement.close();
      }
      return Done.INSTANCE;
   }
}
