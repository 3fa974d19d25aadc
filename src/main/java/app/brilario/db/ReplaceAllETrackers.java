package app.brilario.db;

import java.util.List;

public final class ReplaceAllETrackers implements Runnable {
    public final ZalvoTorDao dao;
    public final List trackers;

    public ReplaceAllETrackers(ZalvoTorDao dao, List trackers) {
        this.dao = dao;
        this.trackers = trackers;
    }

    @Override
    public final void run() {
        // This works only when the ZalvoTorDao instance is an EHRoomDao. Any other instance throws
        // ClassCastException.
        EHRoomDao ehRoomDao = (EHRoomDao) this.dao;
        InsertETrackersTask inserter = new InsertETrackersTask(ehRoomDao, this.trackers);
        // The trackers are written through InsertETrackersTask on the DAO's database, in one
        // blocking write transaction. The table is cleared first: the insert uses INSERT OR
        // REPLACE, which on its own would keep trackers the server no longer sends.
        androidx.room.util.DBUtil.performBlocking(ehRoomDao.database, false, true, connection -> {
            new DeleteAllETrackers().invoke(connection);
            return inserter.invoke(connection);
        });
    }
}
