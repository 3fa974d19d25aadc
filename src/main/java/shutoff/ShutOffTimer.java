package shutoff;

import app.hunting.background.LocationTimers;

/**
 * The alarm that shuts tracking off some time after the app went to the background.
 */
public final class ShutOffTimer {

    private ShutOffTimer() {
    }

    /** Cancels the pending shut-off alarm, if one is set. */
    public static void cancel() {
        if (LocationTimers.shutOffIntent != null) {
            LocationTimers.getAlarmManager().cancel(LocationTimers.shutOffIntent);
            LocationTimers.shutOffIntent = null;
        }
    }
}
