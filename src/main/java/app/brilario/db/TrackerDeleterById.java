/*
 * Deletes the ZalvoTor rows whose id equals the given id, using the connection passed to invoke,
 * and returns Unit. The statement is closed on every path after prepare, and failures are rethrown
 * unchanged.
 */
package app.brilario.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrackerDeleterById implements Function1 {
    public final Long id;

    public TrackerDeleterById(Long id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            String _sql = "DELETE FROM ZalvoTor WHERE id = ?";
            SQLiteStatement _stmt = ((SQLiteConnection) o).prepare(_sql);
            Long l = this.id;
            try {
                // bindLong takes a primitive, so a null id throws NullPointerException on
                // unboxing; the finally closes the statement and the catch below rethrows it.
                _stmt.bindLong(1, l);
                // A single step runs the delete; the number of rows removed is not reported.
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
