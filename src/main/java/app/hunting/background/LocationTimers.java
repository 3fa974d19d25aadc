/*
 * Static holder for the app's background schedules: four SimpleTimers that rerun the refresh tasks
 * every 15000 ms, two handler-driven poll runnables, and AlarmManager broadcasts.
 * scheduleIamAliveAlarm replaces any pending keep-alive alarm with one due
 * EasyhuntApp.nineMinutesMillis from now. stopAll tears down the handlers, the position-service
 * preference, the alarms, WorkManager jobs and the timers. The handler fields are shared with
 * MapObjectsPollTask and PeriodicRefreshRunnable, which repost themselves through them, so
 * clearing a handler here ends that loop.
 */
package app.hunting.background;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;

import androidx.work.WorkManager;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.timers.SendIamAliveBroadcastReceiver;
import com.application.hunting.timers.SendPositionToServerService;
import com.application.hunting.timers.ShutOffBroadcastReceiver;
import com.application.hunting.timers.SimpleTimer;

public abstract class LocationTimers {

    /**
     * Distinct request codes keep the two broadcast PendingIntents apart; cancelling an alarm
     * needs a PendingIntent with the same code, receiver and flags.
     */
    private static final int REQUEST_CODE_START_SERVICE = 2345;
    private static final int REQUEST_CODE_SEND_POSITION = 2346;
    public static Intent spareIntent;
    public static MapObjectsPollTask refreshTask;
    public static Handler refreshHandler;
    public static PendingIntent iAmAliveIntent;
    public static PendingIntent shutOffIntent;
    public static PeriodicRefreshRunnable pollTask;
    public static Handler pollHandler;

    /**
     * All four timers share the same 15000 ms delay and flag values; only the task and label
     * differ.
     */
    public static final SimpleTimer mapObjectsTimer =
            new SimpleTimer(new MapObjectsRefreshTask(), 15000L, true,
                    "Fetch Map Objects Again", false);
    public static final SimpleTimer brilaRioTimer =
            new SimpleTimer(new BrilaRioRefreshTask(), 15000L, true,
                    "Fetch BrilaRio Again", false);
    public static final SimpleTimer dogsTimer =
            new SimpleTimer(new DogsRefreshTask(), 15000L, true,
                    "Fetch Dogs Again", false);
    public static final SimpleTimer usersTimer =
            new SimpleTimer(new UsersRefreshTask(), 15000L, true,
                    "Fetch Users Again", false);

    public static AlarmManager getAlarmManager() {
        return (AlarmManager) EasyhuntApp.appContext.getSystemService(Context.ALARM_SERVICE);
    }

    public static void scheduleIamAliveAlarm() {
        // Without an application context no intent can be built, so nothing is scheduled.
        if (EasyhuntApp.appContext != null) {
            if (iAmAliveIntent != null) {
                // Cancelling the previous alarm first leaves at most one keep-alive alarm pending,
                // and each call pushes the deadline forward.
                getAlarmManager().cancel(iAmAliveIntent);
            }
            long timeout = System.currentTimeMillis() + EasyhuntApp.nineMinutesMillis;
            Intent intentSendPosition = new Intent(EasyhuntApp.appContext,
                    SendIamAliveBroadcastReceiver.class);
            // FLAG_MUTABLE is added only on Android 12 (S) and later, where a mutability flag is
            // required; FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take the new
            // intent's extras.
            iAmAliveIntent = PendingIntent
                    .getBroadcast(EasyhuntApp.appContext, REQUEST_CODE_SEND_POSITION,
                            intentSendPosition,
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                    ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                                    : PendingIntent.FLAG_UPDATE_CURRENT);
            // RTC_WAKEUP fires at wall-clock time and wakes the device, and setAndAllowWhileIdle
            // lets it fire during Doze.
            getAlarmManager()
                    .setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeout, iAmAliveIntent);
        }
    }

    public static void stopAll() {
        cancelRefreshHandler();
        if (pollHandler != null) {
            pollHandler.removeCallbacks(pollTask);
            pollHandler = null;
        }
        SharedPreferences preferences = AppPreferences.getPreferences();
        // The flag is written before updateServiceState runs, so that call already sees false;
        // apply() writes to disk asynchronously but updates the in-memory value at once.
        preferences.edit().putBoolean("sendPositionServiceAllowedToRunPref",
                false).apply();
        SendPositionToServerService.updateServiceState();
        if (iAmAliveIntent != null) {
            getAlarmManager().cancel(iAmAliveIntent);
            iAmAliveIntent = null;
        }
        if (EasyhuntApp.appContext != null) {
            WorkManager.getInstance(EasyhuntApp.appContext).cancelAllWork();
        }
        // When no shut-off PendingIntent is held, one is rebuilt with the same receiver, request
        // code and flags, so the cancel below matches an alarm registered with that intent.
        if (shutOffIntent == null) {
            Intent shutOffIntentInit = new Intent(EasyhuntApp.appContext,
                    ShutOffBroadcastReceiver.class);
            shutOffIntent = PendingIntent
                    .getBroadcast(EasyhuntApp.appContext, REQUEST_CODE_START_SERVICE,
                            shutOffIntentInit,
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                    ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                                    : PendingIntent.FLAG_UPDATE_CURRENT);
        }
        if (shutOffIntent != null) {
            getAlarmManager().cancel(shutOffIntent);
            shutOffIntent = null;
        }
        mapObjectsTimer.stop();
        brilaRioTimer.stop();
        dogsTimer.stop();
        usersTimer.stop();
    }

    /**
     * Removing the callbacks before nulling the handler drops any pending MapObjectsPollTask run.
     * A second call does nothing because of the null check.
     */
    public static void cancelRefreshHandler() {
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshTask);
            refreshHandler = null;
        }
    }
}
