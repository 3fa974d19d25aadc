package app.brilario.db;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.List;

import androidx.sqlite.SQLiteConnection;

/**
 * Inserts the given trackers through the DAO's ZalvoTor adapter on the supplied connection.
 * Returns Unit.INSTANCE when finished.
 */
public final class InsertETrackersTask implements Function1 {
   public final EHRoomDao dao;
   public final List trackers;

   public InsertETrackersTask(EHRoomDao dao, List trackers) {
      this.dao = dao;
      this.trackers = trackers;
   }

   @Override
   public final Object invoke(Object connection) {
      androidx.sqlite.SQLiteConnection database = (androidx.sqlite.SQLiteConnection) connection;
      this.dao.insertionAdapter.insert(database, this.trackers);
      return Unit.INSTANCE;
   }
}
