package app.brilario.db;

import androidx.room.RxRoom;

import com.application.hunting.database.EHRoomDB_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ReplaceAllETrackersAction implements Function1 {
   public final EHRoomDao dao;
   public final List trackers;

   public ReplaceAllETrackersAction(EHRoomDao dao, List trackers) {
      this.dao = dao;
      this.trackers = trackers;
   }

   @Override
   public final Object invoke(Object connection) {
      // Clears the table first, then inserts the given trackers
      DeleteAllETrackers deleteAll = new DeleteAllETrackers();
      EHRoomDao dao = this.dao;
      EHRoomDB_Impl database = dao.database;
      // The delete has to come first. The insert uses INSERT OR REPLACE, which on its own would
      // leave rows that are not in the new list.
      RxRoom.createCompletable(database, false, true, deleteAll).blockingAwait();
      RxRoom.createCompletable(database, false, true, new InsertETrackersTask(dao, this.trackers)).blockingAwait();
      return Unit.INSTANCE;
   }
}
