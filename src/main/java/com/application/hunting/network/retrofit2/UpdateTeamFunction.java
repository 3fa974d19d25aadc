/*
 * Bound to one tracker id and one team, turns any trigger into a Completable that persists the
 * tracker, with that team applied, through the shared Room DAO.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.brilario.ZalvoTor;

import androidx.room.RxRoom;
import app.brilario.db.EHRoomDao;
import app.brilario.db.TrackerByIdLoader;
import app.brilario.db.TrackerInserter;
import app.functional.Checks;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Scheduler;


import java.util.function.Function;

public final class UpdateTeamFunction implements Function<Void, Object> {
    public final ApiClient service;
    public final Long trackerId;
    public final ZalvoTor.Team team;
    
    public UpdateTeamFunction(final ApiClient service, final Long trackerId, final ZalvoTor.Team team) {
        this.service = service;
        this.trackerId = trackerId;
        this.team = team;
    }
    
    // Loads the stored tracker synchronously, applies the team and stores it again.
    @Override
    public Object apply(Void aVoid) {
        EHRoomDao dao = (EHRoomDao) ApiClient.getDataDao();
        TrackerByIdLoader loader = new TrackerByIdLoader(dao, trackerId);
        // createMaybe only wraps the load; the blockingGet call below subscribes on the io
        // scheduler and blocks the calling thread until a tracker or nothing comes back.
        io.reactivex.Maybe source = RxRoom.createMaybe(dao.database, true, false, loader);
        Scheduler scheduler = Schedulers.io();
        Checks.requireNonNull(scheduler, "scheduler is null");
        // If no tracker has trackerId, blockingGet returns null and the next line throws
        // NullPointerException.
        final ZalvoTor tracker = (ZalvoTor) source.subscribeOn(scheduler).blockingGet();
        tracker.updateTeam(team);
        EHRoomDao saveDao = (EHRoomDao) ApiClient.getDataDao();
        TrackerInserter inserter = new TrackerInserter(saveDao, tracker);
        // Only the load has run at this point; the save happens when the returned Completable is
        // subscribed.
        return RxRoom.createCompletable(saveDao.database, false, true, inserter);
    }
}
