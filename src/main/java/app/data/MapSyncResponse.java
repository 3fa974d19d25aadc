package app.data;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Reflective handles on hidden framework SQLite methods, each looked up once on first use.
 */
public final class MapSyncResponse {

    /** SQLiteDatabase.getThreadSession(), or null when the platform does not have it. */
    public static final Lazy threadSessionHolder =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, new ThreadSessionLookup());

    private MapSyncResponse() {
    }
}
