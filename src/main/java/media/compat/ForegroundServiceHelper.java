/*
 * Static helper that starts the intent's service as a foreground service through the given
 * context.
 */
package media.compat;

import android.content.Context;
import android.content.Intent;

public abstract class ForegroundServiceHelper {

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
