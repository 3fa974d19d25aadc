package app.brilario.db;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Removes every ZalvoTor row. The statement is closed even if the step throws.
 */
public final class DeleteAllETrackers implements Function1 {
   @Override
   public final Object invoke(Object connection) {
      SQLiteStatement statement = ((SQLiteConnection) connection).prepare("DELETE FROM ZalvoTor");
      try {
         statement.step();
      } finally {
         try { statement.close(); } catch (Exception e) { throw new RuntimeException(e); }
      }
      return Unit.INSTANCE;
   }
}
