/*
 * Runs DeleteTrackerRunnable through the database's runInTransaction, so removing the device row
 * and removing the trackers of that unit commit together, or roll back together if either step
 * throws.
 */
package app.brilario.db;

public final class DeleteTrackerTransaction implements Runnable {
    public final androidx.viewpager2.widget.TrackerDatabaseHolder databaseHolder;
    /**
     * Serves as both the device id and the garmin unit id of the trackers to remove.
     */
    public final long id;

    public DeleteTrackerTransaction(androidx.viewpager2.widget.TrackerDatabaseHolder databaseHolder, long id) {
        this.databaseHolder = databaseHolder;
        this.id = id;
    }

    @Override
    public final void run() {
        androidx.viewpager2.widget.TrackerDatabaseHolder databaseHolder = this.databaseHolder;
        // The device-and-tracker delete is not run directly. It is handed to the database's
        // runInTransaction.
        DeleteTrackerRunnable deleteTracker = new DeleteTrackerRunnable(databaseHolder, id);
        databaseHolder.database.runInTransaction(deleteTracker);
    }
}
