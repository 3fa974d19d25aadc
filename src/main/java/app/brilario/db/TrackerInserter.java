/*
 * Inserts one ZalvoTor through the DAO's insertionAdapter on the connection passed to invoke, then
 * returns Unit because the caller needs no result.
 */
package app.brilario.db;

import com.application.hunting.network.model.brilario.ZalvoTor;
import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrackerInserter implements Function1 {
    public final EHRoomDao dao;
    public final ZalvoTor tracker;

    public TrackerInserter(EHRoomDao dao, ZalvoTor tracker) {
        this.dao = dao;
        this.tracker = tracker;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection _connection = (SQLiteConnection) o;
        this.dao.insertionAdapter.insert(_connection, this.tracker);
        return Unit.INSTANCE;
    }
}
