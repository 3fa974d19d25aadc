/*
 * Click handler for a user row's allow control. When UserListAdapter.canModifyFollowers() permits
 * it, it puts the bound user in a new MutableUserHolder and posts it on the app-wide event bus.
 * Subscribers of that event type then handle the user.
 */
package com.application.hunting.fragments.feed;

import android.view.View;

import eventbus.EventHub;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHFeedUser;
import app.holder.MutableUserHolder;

public final class AllowUserClickListener implements View.OnClickListener {
    public final UserListAdapter adapter;
    public final EHFeedUser user;

    public AllowUserClickListener(UserListAdapter adapter, EHFeedUser user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onClick(View v) {
        if (UserListAdapter.canModifyFollowers()) {
            EventHub eventBus = EasyhuntApp.eventBus;
            MutableUserHolder event = new MutableUserHolder();
            event.user = this.user;
            eventBus.post(event);
        }
    }
}
