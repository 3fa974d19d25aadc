package app.brilario.db;

import androidx.room.util.DBUtil;

import com.application.hunting.database.EHRoomDB;

public final class DeleteTrackerRunnable implements Runnable {
    public final androidx.viewpager2.widget.TrackerDatabaseHolder databaseHolder;
    public final long id;

    public DeleteTrackerRunnable(androidx.viewpager2.widget.TrackerDatabaseHolder databaseHolder, long id) {
        this.databaseHolder = databaseHolder;
        this.id = id;
    }

    @Override
    public final void run() {
        // The same id serves twice: as the Garmin device id, and as the garminUnitId of the
        // trackers to delete.
        EHRoomDB database = this.databaseHolder.database;
        GarminDeviceDao garminDeviceDao = database.getGarminDeviceDao();
        long id = this.id;
        Long garminDeviceId = id;
        DeleteGarminDeviceById deleteGarminDevice = new DeleteGarminDeviceById(garminDeviceId);
        // The device row is removed first, then every tracker that references that unit. Both run on
        // this thread, in the transaction this runs in: another thread would wait for its connection.
        DBUtil.performBlocking(garminDeviceDao.database, false, true, deleteGarminDevice);
        ZalvoTorDao zalvoTorDao = database.getZalvoTorDao();
        Long garminUnitId = id;
        EHRoomDao ehRoomDao = (EHRoomDao) zalvoTorDao;
        DeleteETrackersByGarminUnitId deleteTrackers = new DeleteETrackersByGarminUnitId(garminUnitId);
        DBUtil.performBlocking(ehRoomDao.database, false, true, deleteTrackers);
    }
}
