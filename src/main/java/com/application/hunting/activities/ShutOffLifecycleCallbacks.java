/*
 * Counts activity starts and stops across the whole app to notice when it goes to the background
 * or comes back. When every started activity has stopped, an alarm is set to fire
 * ShutOffBroadcastReceiver after the configured number of hours. The next start, when no other
 * activity is running, cancels that alarm through the shared LocationTimers.shutOffIntent. Starts
 * also restore the position service's allowed flag if it was saved before the app was killed, and
 * each created activity gets the current effective language when translation is enabled.
 */
package com.application.hunting.activities;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import lifecycle.ActivityTracker;
import app.hunting.background.LocationTimers;
import app.strings.TranslationManager;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.PreferenceRemover;
import com.application.hunting.timers.SendPositionToServerService;
import com.application.hunting.timers.ShutOffBroadcastReceiver;
import com.application.hunting.utils.LanguageUtils;

public final class ShutOffLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
	/**
	 * Both counters only grow, and their difference is the number of running activities; starting
	 * A gives 1/0 and cancels the alarm, starting B gives 2/0, stopping A gives 2/1, and stopping
	 * B gives 2/2, which schedules it.
	 */
	public int startedCount;
	public int stoppedCount;

	/**
	 * Must be assigned before the first activity is created, because onActivityCreated
	 * dereferences it.
	 */
	public TranslationManager tracker;

	@Override
	public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		TranslationManager tracker = this.tracker;
		if (tracker.enabled) {
			tracker.setLanguage(LanguageUtils.getEffectiveLanguage());
		}
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {

	}

	@Override
	public final void onActivityPaused(Activity activity) {
	}

	@Override
	public final void onActivityResumed(Activity activity) {
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		// back in the foreground: cancel the pending tracking shut-off
		if (++startedCount == stoppedCount + 1) {
			// The same receiver intent and request code 2345 are used in both methods, so a
			// PendingIntent built here matches one that was scheduled earlier and can cancel it.
			if (LocationTimers.shutOffIntent == null) {
				Intent intent = new Intent(EasyhuntApp.appContext, ShutOffBroadcastReceiver.class);
				LocationTimers.shutOffIntent = PendingIntent.getBroadcast(EasyhuntApp.appContext, 2345, intent,
						Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728);
			}
			if (LocationTimers.shutOffIntent != null) {
				LocationTimers.getAlarmManager().cancel(LocationTimers.shutOffIntent);
				LocationTimers.shutOffIntent = null;
			}
		}

		ActivityTracker.getInstance().onStarted(activity);

		// The saved marker is removed after use, so the service is re-enabled once per saved
		// state.
		if (AppPreferences.prefs.getBoolean("sendPositionServiceAllowedToRunBeforeKillingAppPref", false)) {
			String tag = SendPositionToServerService.TAG;
			AppPreferences.getPreferences().edit().putBoolean("sendPositionServiceAllowedToRunPref", true).apply();
			SendPositionToServerService.updateServiceState();
			PreferenceRemover.removeValue(AppPreferences.prefs,
					"sendPositionServiceAllowedToRunBeforeKillingAppPref");
		}
	}

	@Override
	public final void onActivityStopped(Activity activity) {
		int stopped = ++stoppedCount;
		// every started activity is stopped: schedule the tracking shut-off
		if (startedCount == stopped) {
			Handler handler = LocationTimers.refreshHandler;
			// The preference counts hours and defaults to 2; 0 means no alarm is set, and 2 sets
			// it for now plus 2 times EasyhuntApp.oneHourMillis.
			int shutOffTracking = AppPreferences.prefs.getInt("shutOffTrackingPref", 2);
			if (LocationTimers.shutOffIntent == null) {
				Intent intent = new Intent(EasyhuntApp.appContext, ShutOffBroadcastReceiver.class);
				LocationTimers.shutOffIntent = PendingIntent.getBroadcast(EasyhuntApp.appContext, 2345, intent,
						Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728);
			} else {
				// An alarm that is already pending is cancelled first, so rescheduling leaves only
				// one.
				LocationTimers.getAlarmManager().cancel(LocationTimers.shutOffIntent);
			}
			int appState = EasyhuntApp.timeoutMillis;
			if (shutOffTracking != 0) {
				LocationTimers.getAlarmManager().set(0,
						System.currentTimeMillis() + EasyhuntApp.oneHourMillis * shutOffTracking,
						LocationTimers.shutOffIntent);
			}
		}
	}
}
