/*
 * Posts a MapEventStateFlag on the application event bus when the user confirms a SimpleDialog;
 * Serializable lets it be stored in a Bundle.
 */
package com.application.hunting.activities;

import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.events.map.MapEventStateFlag;

import java.io.Serializable;

import app.injection.AppComponent;

public final class MapEventPositiveCallback implements SimpleDialog.PositiveCallback, Serializable {
    @Override
    public final void onPositiveAnswer() {
        AppComponent.getInstance().getEventBus().post(new MapEventStateFlag());
    }
}
