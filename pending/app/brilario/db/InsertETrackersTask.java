package app.brilario.db;

import common.Done;

import functions.DatabaseAction;

import java.util.List;

import androidx.sqlite.driver.SqlDatabase;

/**
 * Inserts the given trackers through the DAO's ZalvoTor adapter on the supplied connection.
 * Returns Done.INSTANCE when finished.
 */
public final class InsertETrackersTask implements DatabaseAction {
   public final EHRoomDao dao;
   public final List trackers;

   public InsertETrackersTask(EHRoomDao dao, List trackers) {
      this.dao = dao;
      this.trackers = trackers;
   }

   @Override
   public final Object invoke(Object connection) {
      SqlDatabase database = (SqlDatabase) connection;
      this.dao.insertionAdapter.insert(database, this.trackers);
      return Done.INSTANCE;
   }
}
