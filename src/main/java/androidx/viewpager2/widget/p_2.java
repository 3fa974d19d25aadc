package androidx.viewpager2.widget;

import com.application.hunting.database.EHRoomDB;

/**
 * Holds the Room database for the tracker clean-up tasks (DeleteTrackerTransaction and
 * DeleteTrackerRunnable), which read their DAOs from it.
 */
public final class p_2 {

    /** The database the tasks work on. */
    public final EHRoomDB c;

    public p_2(EHRoomDB database) {
        this.c = database;
    }
}
