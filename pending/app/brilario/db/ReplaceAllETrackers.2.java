/*
 * Replaces the whole ZalvoTor table: a DeleteAllETrackers step and then an InsertETrackersTask for
 * the held list are each passed with the DAO's database to t0_2.a, and a() is called on each
 * result, in that order.
 */
package app.brilario.db;

import androidx.room.t0_2;

import com.application.hunting.database.EHRoomDB_Impl;

import common.Done;

import functions.DatabaseAction;

import java.util.List;

public final class ReplaceAllETrackers implements DatabaseAction {
   public final EHRoomDao dao;
   public final List trackers;

   public ReplaceAllETrackers(EHRoomDao dao, List trackers) {
      this.dao = dao;
      this.trackers = trackers;
   }

   @Override
   public final Object invoke(Object connection) {
      // Clears the table first, then inserts the given trackers
      DeleteAllETrackers deleteAll = new DeleteAllETrackers();
      EHRoomDao dao = this.dao;
      EHRoomDB_Impl database = dao.database;
      t0_2.a(database, deleteAll).a();
      t0_2.a(database, new InsertETrackersTask(dao, this.trackers)).a();
      return Done.INSTANCE;
   }
}
