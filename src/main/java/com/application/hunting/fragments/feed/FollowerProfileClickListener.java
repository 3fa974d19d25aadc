/*
 * Handles a tap on the name area of a follower row. It posts the holder's user, read at click
 * time, as a FeedUserHolder on the event bus. It then closes the soft keyboard through the row
 * view's window token.
 */
package com.application.hunting.fragments.feed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.activities.FeedUserHolder;

public final class FollowerProfileClickListener implements View.OnClickListener {

    public final View itemView;
    public final FollowerViewHolder holder;

    public FollowerProfileClickListener(FollowerViewHolder holder, View itemView) {

        this.holder = holder;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View v) {
        EasyhuntApp.eventBus.post(new FeedUserHolder(holder.user));
        InputMethodManager imm = (InputMethodManager) itemView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(itemView.getWindowToken(), 0);
    }
}
