/*
 * Deletes every ZalvoTor row whose deviceId equals the given string, using the connection passed
 * to invoke, and returns Unit. The statement is closed on every path after prepare, and failures
 * are rethrown unchanged.
 */
package app.brilario.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TrackersDeleterByDevice implements Function1 {
    public final String deviceId;

    public TrackersDeleterByDevice(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            String _sql = "DELETE FROM ZalvoTor WHERE deviceId = ?";
            SQLiteStatement _stmt = ((SQLiteConnection) o).prepare(_sql);
            String str = this.deviceId;
            try {
                // Unlike the delete by id, a null deviceId is bound as NULL instead of throwing.
                // Since deviceId = NULL matches no row, nothing is deleted.
                if (str == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, str);
                }
                // A single step runs the delete; the count of removed rows is not returned.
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
