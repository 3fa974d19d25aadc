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
        TrackersInserter inserter = new TrackersInserter(ehRoomDao, this.trackers);
        // The trackers are written through TrackersInserter on the DAO's database, in one
        // blocking write transaction.
        androidx.room.util.DBUtil.performBlocking(ehRoomDao.database, false, true, inserter);
    }
}
