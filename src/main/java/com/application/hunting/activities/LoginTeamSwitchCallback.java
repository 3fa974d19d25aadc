/*
 * Completes login once the team switch request succeeds: it shows a confirmation message, clears
 * the local database when the team differs from the stored previous one, restarts position sync
 * for a logged-in user, may enable the position service, then opens the feed and closes the login
 * screen.
 */
package com.application.hunting.activities;

import android.content.Intent;

import network.BaseCallback;
import app.database.HuntingDb;
import app.map.location.PositionSyncManager;
import app.permissions.BackgroundLocationPermissionHelper;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.database.EHRoomDB;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.timers.SendPositionToServerService;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Completable;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

/** Finishes the login after the team was switched. */
public final class LoginTeamSwitchCallback extends BaseCallback {
	public final LoginActivity loginActivity;
	
	public LoginTeamSwitchCallback(LoginActivity activity) {
		super(null);
		loginActivity = activity;
	}
	
	@Override
	public final void onSuccess(Object payload) {
		UsernameAndPasswordLogin$Response.Team team = (UsernameAndPasswordLogin$Response.Team) payload;
		LoginActivity activity = this.loginActivity;
		// Earlier messages are cancelled so the confirmation shows at once instead of waiting
		// behind them in the queue.
		Crouton.cancelAllCroutons();
		Crouton.makeText(activity, activity.messages.translateResource(R.string.crouton_switch_team_ok), Style.CONFIRM)
				.show();
		
		// prevTeamId defaults to 0, so with nothing stored, any team with a nonzero id triggers
		// the clear; the same id keeps the local data.
		if (team.getId() != AppPreferences.getPreferences().getLong("prevTeamId", 0)) {
			HuntingDb.clearDatabase();
			EHRoomDB.getInstance();
		}
		
		PositionSyncManager positionSyncManager = PositionSyncManager.getInstance();
		// When no user is logged in, the sync state and schedule are left untouched.
		if (AppPreferences.isLoggedIn()) {
			// resets the sync state and runs the sync once in the background
			positionSyncManager.disposeTimer();
			positionSyncManager.active.set(true);
			positionSyncManager.paused.set(false);
			positionSyncManager.scheduled.set(true);
			positionSyncManager.uploading.set(false);
			positionSyncManager.hasSentPositions.set(false);
			// The one-off sync is started before the periodic schedule is set with
			// initialDelayMillis.
			Runnable runnable = () -> positionSyncManager.syncUnsentPositions();
			Scheduler scheduler = Schedulers.io();
			Completable completable = Completable.fromRunnable(runnable);
			ObjectHelper.requireNonNull(scheduler, "scheduler is null");
			completable.subscribeOn(scheduler).subscribe();
			positionSyncManager.schedulePeriodicSend(PositionSyncManager.initialDelayMillis);
		}
		
		// Both the background location permission and the checked remember box are needed;
		// otherwise the hunting flag and the service are left as they are.
		if (BackgroundLocationPermissionHelper.hasBackgroundLocationPermission(EasyhuntApp.appContext) && activity.binding.rememberCheckBox.isChecked()) {
			AppPreferences.setBooleanPref("huntingStartedPref", true);
			
			AppPreferences.getPreferences().edit().putBoolean("sendPositionServiceAllowedToRunPref", true).apply();
			SendPositionToServerService.updateServiceState();
		}

		// Progress is dismissed before the feed activity starts; finish() then removes the login
		// screen from the back stack.
		activity.dismissProgress();
		
		activity.startActivity(new Intent(activity, FeedActivity.class));
		activity.finish();
	} // end method onSuccess
}
