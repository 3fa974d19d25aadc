/*
 * Handles an API error by cancelling and restarting LocationTimers.mapObjectsTimer, then posting a
 * MapEventPlaceholder on the event bus; the error's content is not passed on.
 */
package com.application.hunting.network.retrofit2;

import app.hunting.background.LocationTimers;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.events.map.MapEventPlaceholder;
import com.application.hunting.network.error.EHAPIError;

import java.util.function.Consumer;

public final class ResetAndNotifyErrorConsumer implements Consumer<EHAPIError> {
    @Override
    public final void accept(final EHAPIError obj) {
        obj.toString();
        // Reset: the pending run is cancelled and the countdown starts again.
        LocationTimers.mapObjectsTimer.cancel();
        LocationTimers.mapObjectsTimer.start();
        EasyhuntApp.eventBus.post(new MapEventPlaceholder());
    }
}
