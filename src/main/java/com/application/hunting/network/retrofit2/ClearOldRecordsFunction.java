/*
 * Maps a completed upstream step to a Completable that deletes one tracker's records from the Room
 * database; apply only builds the work, which runs when the Completable is subscribed.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.database.EHRoomDB;
import app.brilario.db.DeleteTrackerTransaction;

import java.util.function.Function;
import io.reactivex.Completable;

public final class ClearOldRecordsFunction implements Function {
    public final ApiClient dataManager;

    public final long trackerId;

    public ClearOldRecordsFunction(ApiClient dataManager, long trackerId) {
        this.dataManager = dataManager;
        this.trackerId = trackerId;
    }

    @Override
    public final Object apply(Object obj) {
        Void unused = (Void) obj;
        // Throws NullPointerException here if dataManager is null, before the database is touched.
        this.dataManager.getClass();
        EHRoomDB db = ApiClient.getDatabase();
        db.getClass();
        androidx.viewpager2.widget.TrackerDatabaseHolder dao = new androidx.viewpager2.widget.TrackerDatabaseHolder(db);
        long trackerId = this.trackerId;
        DeleteTrackerTransaction transaction = new DeleteTrackerTransaction(dao, trackerId);
        // fromRunnable defers the deletion, so each subscription runs the transaction again.
        return Completable.fromRunnable(transaction);
    }
}
