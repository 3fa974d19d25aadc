/*
 * After a request completes, marks the locally stored tracker whose device id matches trackerName
 * as turned off and writes it back through a writable DAO session.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHTracker;

import app.database.HuntingDb;

import java.util.function.Consumer;

public final class ClearTrackerConsumer implements Consumer<Void> {
    public final String trackerName;
    
    public ClearTrackerConsumer(final String trackerName) {
        this.trackerName = trackerName;
    }
    
    @Override
    public void accept(Void aVoid) {
        final EHTracker tracker = HuntingDb.findTrackerByDeviceId(trackerName);
        // An unknown device id leaves the database untouched and raises no error.
        if (tracker != null) {
            tracker.setIsTurnedOn(false);
            DaoSession session = HuntingDb.openWritableSession();
            session.getEHTrackerDao().update(tracker);
        }
    }
}
