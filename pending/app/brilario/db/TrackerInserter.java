package app.brilario.db;

import com.application.hunting.network.model.brilario.ZalvoTor;

public final class TrackerInserter implements bg.l_2 {
    public final EHRoomDao dao;
    public final ZalvoTor tracker;

    public TrackerInserter(EHRoomDao dao, ZalvoTor tracker) {
        this.dao = dao;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(Object o) {
        y1.b_2 _connection = (y1.b_2) o;
        this.dao.insertionAdapter.d(_connection, this.tracker);
        return of.h.a;
    }
}
