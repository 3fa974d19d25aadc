/*
 * Maps a list of trackers to a Completable that, when subscribed, runs ReplaceAllETrackers against
 * the shared data DAO.
 */
package com.application.hunting.network.retrofit2;

import app.brilario.db.EHRoomDao;
import app.brilario.db.ReplaceAllETrackers;


import java.util.List;
import java.util.function.Function;
import io.reactivex.Completable;

public final class CompletableFromListFunction implements Function<List, Object> {
    @Override
    public Object apply(final List trackers) {
        EHRoomDao dao = ApiClient.getDataDao();
        ReplaceAllETrackers inserter = new ReplaceAllETrackers(dao, trackers);
        // Building the Completable only wraps the runnable; nothing is written until subscription.
        return Completable.fromRunnable(inserter);
    }
}
