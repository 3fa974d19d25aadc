package lifecycle;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * App-wide record of the activity that was started last. Only a weak reference is kept, so a
 * finished activity is not held in memory.
 */
public final class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    public WeakReference<Activity> lastStarted = new WeakReference<>(null);

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /** Called from the activity lifecycle callbacks each time an activity starts. */
    public void onStarted(Activity activity) {
        lastStarted = new WeakReference<>(activity);
    }
}
