package app.brilario.db;

import androidx.room.h0_2;

import com.application.hunting.database.EHRoomDB;

public final class DeleteTrackerTransaction implements Runnable {
    public final androidx.viewpager2.widget.p_2 databaseHolder;
    public final long id;

    public DeleteTrackerTransaction(androidx.viewpager2.widget.p_2 databaseHolder, long id) {
        this.databaseHolder = databaseHolder;
        this.id = id;
    }

    @Override
    public final void run() {
        androidx.viewpager2.widget.p_2 databaseHolder = this.databaseHolder;
        // The device-and-tracker delete is not run directly. It is wrapped in h0_2 and handed to
        // the database's t method.
        DeleteTrackerRunnable deleteTracker = new DeleteTrackerRunnable(databaseHolder, id);
        ((EHRoomDB) databaseHolder.c).t(new h0_2(deleteTracker));
    }
}
