/*
 * Runs when the map activity checks for a team change. In the background it clears the local
 * database when the current team id differs from the stored previous one, and deletes that team's
 * chat messages while online. Back on the main thread it records the current team on the activity,
 * posts a map event and, when the user is logged in, restarts position syncing from a stopped
 * state. It then always marks the position service as allowed to run and updates the service
 * state.
 */
package com.application.hunting.activities;

import android.os.AsyncTask;

import app.database.HuntingDb;
import app.login.NetworkLoginManager;
import app.map.location.PositionSyncManager;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.database.EHRoomDB;
import com.application.hunting.events.map.MapEventObserver;
import com.application.hunting.timers.SendPositionToServerService;


import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Completable;

public final class TeamChangeCleanupTask extends AsyncTask<Void, Void, Void> {

	public final MapActivity activity;

	public TeamChangeCleanupTask(MapActivity mapActivity) {
		super();
		this.activity = mapActivity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		final int currentTeamId = AppPreferences.getTeamId();
		// The int team id is widened to long for the comparison; a missing "prevTeamId" reads as
		// 0, so any nonzero team counts as changed.
		if (currentTeamId != AppPreferences.getPreferences().getLong("prevTeamId", 0L)) {

			HuntingDb.clearDatabase();
			// Clear the chat messages of the current team from the local DB.
			if (NetworkLoginManager.getInstance().isOnline()) {
				DaoSession session = HuntingDb.openWritableSession();
				List messages = HuntingDb.findChatMessagesByTeam(session, (long) AppPreferences.getTeamId());
				// An empty result skips the delete transaction.
				if (messages.size() > 0) {
					session.getEHChatMessageDao().deleteInTx(messages);
				}
			}

			EHRoomDB.getInstance();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		final int onPostExecuteTeamId = AppPreferences.getTeamId();
		// onPostExecute runs on the main thread, so the activity's field is updated there rather
		// than in doInBackground.
		activity.currentTeamId = onPostExecuteTeamId;

		EasyhuntApp.eventBus.post(new MapEventObserver());

		final PositionSyncManager syncManager = PositionSyncManager.getInstance();
		// restart position syncing for the current team
		if (AppPreferences.isLoggedIn()) {
			// disposeTimer() runs before the state flags are set, so the restart begins from a stopped
			// manager.
			syncManager.disposeTimer();
			syncManager.active.set(true);
			syncManager.paused.set(false);
			syncManager.scheduled.set(true);
			syncManager.hasSentPositions.set(false);
			syncManager.uploading.set(false);
			// Unsent positions are sent once on the io scheduler without waiting for the result,
			// and periodic sending then starts after the initial delay.
			Runnable runnable = () -> syncManager.syncUnsentPositions();
			Scheduler scheduler = Schedulers.io();
			Completable completable = Completable.fromRunnable(runnable);
			ObjectHelper.requireNonNull(scheduler, "scheduler is null");
			completable.subscribeOn(scheduler).subscribe();
			syncManager.schedulePeriodicSend(PositionSyncManager.initialDelayMillis);
		}

		String tag = SendPositionToServerService.TAG;
		// Runs whether or not the user is logged in.
		AppPreferences.getPreferences().edit().putBoolean("sendPositionServiceAllowedToRunPref", true).apply();
		SendPositionToServerService.updateServiceState();
	}
}
