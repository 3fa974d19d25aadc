package androidx.viewpager2.widget;

import com.application.hunting.database.EHRoomDB;

/**
 * Holds the Room database for the tracker clean-up tasks (DeleteTrackerTransaction and
 * DeleteTrackerRunnable), which read their DAOs from it.
 */
public final class TrackerDatabaseHolder {

    /** The database the tasks work on. */
    public final EHRoomDB database;

    public TrackerDatabaseHolder(EHRoomDB database) {
        this.database = database;
    }
}
