/*
 * Resolves, by reflection, a beginTransaction(int, SQLiteTransactionListener, int,
 * CancellationSignal) method on the return type of the thread-session Method held lazily in
 * MapSyncResponse.threadSessionHolder. If that Method is null, or any step throws, the result is
 * null, so callers must handle a missing method.
 */
package app.data;

import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class BeginTransactionLookup implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            Method method = (Method) ((Lazy) MapSyncResponse.threadSessionHolder).getValue();
            Class<?> sessionClass = method == null ? null : method.getReturnType();
            if (sessionClass == null) {
                return null;
            }
            return sessionClass.getDeclaredMethod(
                    "beginTransaction",
                    Integer.TYPE,
                    SQLiteTransactionListener.class,
                    Integer.TYPE,
                    CancellationSignal.class);
        } catch (Throwable th) {
            return null;
        }
    }
}
