/*
 * Handles the reply to an unfollow request for one user and ignores the response body. An error is
 * posted on the app event bus as an ApiErrorHolder. Success posts an IdWrapper and then a
 * MutableIdHolder, both carrying the stored userId.
 */
package com.application.hunting.utils;

import network.ResponseCallback;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;

import eventbus.EventHub;

import app.holder.ApiErrorHolder;
import app.holder.IdWrapper;
import app.holder.MutableIdHolder;

public final class UnfollowCallback implements ResponseCallback {
    public final long userId;

    public UnfollowCallback(long userId) {
        this.userId = userId;
    }

    @Override
    public final void onError(EHAPIError it) {
        EasyhuntApp.eventBus.post(new ApiErrorHolder(it));
    }

    @Override
    public final void onSuccess(Object obj) {
        EventHub bus = EasyhuntApp.eventBus;
        bus.post(new IdWrapper(this.userId));
        MutableIdHolder holder = new MutableIdHolder();
        holder.id = this.userId;
        bus.post(holder);
    }
}
