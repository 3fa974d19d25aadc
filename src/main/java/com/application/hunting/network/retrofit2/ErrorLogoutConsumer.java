/*
 * On an API error, cancels the users location timer and posts a DialogEvent on the app event bus,
 * whatever the error's type.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;

import userevents.DialogEvent;
import app.hunting.background.LocationTimers;

import java.util.function.Consumer;

public final class ErrorLogoutConsumer implements Consumer<EHAPIError> {
    @Override
    public void accept(EHAPIError t) {
        t.toString();
        LocationTimers.usersTimer.cancel();
        EasyhuntApp.eventBus.post(new DialogEvent());
    }
}
