/*
 * Click handler for a user row's block control. It works like the allow listener but posts a
 * MutableUserCell instead of a MutableUserHolder. The user goes into the event only when
 * UserListAdapter.canModifyFollowers() permits it, so subscribers can tell the two actions apart
 * by event type.
 */
package com.application.hunting.fragments.feed;

import android.view.View;

import eventbus.EventHub;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHFeedUser;
import app.holder.MutableUserCell;

public final class BlockUserClickListener implements View.OnClickListener {
    public final UserListAdapter adapter;
    public final EHFeedUser user;

    public BlockUserClickListener(UserListAdapter adapter, EHFeedUser user) {
        this.adapter = adapter;

        this.user = user;
    }

    @Override
    public final void onClick(View v) {
        if (UserListAdapter.canModifyFollowers()) {
            EventHub eventBus = EasyhuntApp.eventBus;
            MutableUserCell event = new MutableUserCell();
            event.user = this.user;
            eventBus.post(event);
        }
    }
}
