/*
 * Handles the reply to a follow-state request for one user. An error is posted on the app event
 * bus as an ApiErrorHolder. Success posts an IdWrapper and then an IdAndNameHolder with the
 * following state read from the returned EHFeedUser, both carrying the stored userId.
 */
package com.application.hunting.utils;

import network.ResponseCallback;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.network.error.EHAPIError;

import eventbus.EventHub;

import app.holder.ApiErrorHolder;
import app.holder.IdAndNameHolder;
import app.holder.IdWrapper;

public final class FollowStateCallback implements ResponseCallback {
    public final long userId;

    public FollowStateCallback(long userId) {
        this.userId = userId;
    }

    @Override
    public final void onError(EHAPIError it) {
        EasyhuntApp.eventBus.post(new ApiErrorHolder(it));
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast requires the success body to be an EHFeedUser; any other type throws
        // ClassCastException.
        EHFeedUser user = (EHFeedUser) obj;
        EventHub bus = EasyhuntApp.eventBus;
        bus.post(new IdWrapper(this.userId));
        bus.post(new IdAndNameHolder(this.userId, user.getFollowingState()));
    }
}
