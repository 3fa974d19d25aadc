/*
 * On confirmation, marks hunting as stopped in the preferences and, if the position service is
 * running, queues a refresh and disallows the service before asking it to update its state.
 */
package com.application.hunting.activities;

import com.application.hunting.AppPreferences;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.timers.SendPositionToServerService;

import app.loader.ImageHelper;

import java.io.Serializable;

/** Listener for the confirm action of hunting end dialog. */
public final class HuntingStopConfirmListener implements SimpleDialog.PositiveCallback, Serializable {
	@Override
	public final void onPositiveAnswer() {
		AppPreferences.setBooleanPref("huntingStartedPref", false);
		
		if (SendPositionToServerService.running) {
			ImageHelper.enqueueRefresh();
			
			// apply() writes the value in memory at once, so the flag is already false when
			// updateServiceState() is called next.
			AppPreferences.getPreferences().edit().putBoolean("sendPositionServiceAllowedToRunPref", false).apply();
			SendPositionToServerService.updateServiceState();
		}
	}
} // end class HuntingStopConfirmListener
