package trace;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds one Handler bound to the main looper, used to post work there.
 */
public final class MainThreadPoster {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
