/*
 * Writes the tracker it receives with insertOrReplace, so a tracker whose key is already stored
 * overwrites that row.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHTracker;

import app.database.HuntingDb;

import java.util.function.Consumer;

public final class SaveTrackerConsumer implements Consumer {

    @Override
    public final void accept(Object o) {
        EHTracker tracker = (EHTracker) o;
        HuntingDb.openWritableSession().getEHTrackerDao().insertOrReplace(tracker);
    }
}
