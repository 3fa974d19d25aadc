/*
 * Result callback for a request about a ShootObservedNotification. On failure it posts an
 * ErrorEvent and shows the API error's title and message in a dialog over the map. On success it
 * posts the stored notification, wrapped in a ModelHolder, on the event bus.
 */
package com.application.hunting.activities;

import network.BaseCallback;
import app.model2.ErrorEvent;
import app.model2.ModelHolder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.ShootObservedNotification;

public final class MapActivityCallback extends BaseCallback {

	public final MapActivity mapActivity;
	public final ShootObservedNotification model;

	public MapActivityCallback(MapActivity mapActivity, ShootObservedNotification m) {
		super(null);

		this.mapActivity = mapActivity;
		this.model = m;
	}

	@Override
	public final void onError(EHAPIError error) {
		EasyhuntApp.eventBus.post(new ErrorEvent());
		String errorTitle = error.getErrorTitle();
		String errorMessage = error.getErrorMessage();
		androidx.work.DialogUtils.showErrorDialog(mapActivity, errorTitle, errorMessage);
	}

	@Override
	public final void onSuccess(Object response) {
		// The response carries no content; the notification given to the constructor is what gets
		// posted.
		Void res = (Void) response;

		EasyhuntApp.eventBus.post(new ModelHolder(model));
	}
}
