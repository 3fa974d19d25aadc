/*
 * Replaces every stored tracker with a given list by deleting all rows first and then writing the
 * trackers one at a time, and returns a new TrackersSavedResult.
 */
package app.database;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHTracker;

import app.dogs.TrackersSavedResult;

import de.greenrobot.dao.AbstractDao;

import java.util.List;
import java.util.concurrent.Callable;

public final class ReplaceTrackersTask implements Callable<TrackersSavedResult> {

    public final DaoSession          session;
    public final List<EHTracker> trackers;

    public ReplaceTrackersTask(final DaoSession session,
                               final List<EHTracker> trackers) {

        this.session      = session;
        this.trackers = trackers;
    }

    @Override
    public final TrackersSavedResult call() {

        AbstractDao<EHTracker, String> trackersDao = this.session.getEHTrackerDao();

        // First, delete all.
        trackersDao.deleteAll();

        // Insert the loaded trackers.
        for (EHTracker loadedTracker : this.trackers) {
            // insertOrReplace lets a tracker repeated in the list overwrite the earlier copy
            // instead of failing, and an empty list leaves the table empty.
            trackersDao.insertOrReplace(loadedTracker);
        }

        return new TrackersSavedResult();
    }

}
