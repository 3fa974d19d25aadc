/*
 * Passes a network response on to the app's event bus. An error is posted wrapped in an
 * ApiErrorHolder, and a success posts the team id given at construction and ignores the response
 * value.
 */
package com.application.hunting.utils;

import app.holder.ApiErrorHolder;
import app.holder.IdWrapper;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;

import network.ResponseCallback;

public final class EventPostingCallback implements ResponseCallback {

    public final long teamId;

    public EventPostingCallback(long teamId) {
        this.teamId = teamId;
    }

    @Override
    public void onError(EHAPIError error) {
        EasyhuntApp.eventBus.post(new ApiErrorHolder(error));
    }

    @Override
    public void onSuccess(Object v) {
        EasyhuntApp.eventBus.post(new IdWrapper(teamId));
    }
}
