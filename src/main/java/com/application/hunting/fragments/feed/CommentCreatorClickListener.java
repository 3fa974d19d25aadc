/*
 * Click listener that wraps the comment's creator in a FeedUserHolder and posts it on the app
 * event bus; whatever subscribes to that event decides what tapping an avatar opens.
 */
package com.application.hunting.fragments.feed;

import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.activities.FeedUserHolder;
import app.network.dto.FeedDto;

public final class CommentCreatorClickListener implements View.OnClickListener {

    public final FeedDto comment;

    public CommentCreatorClickListener(FeedDto comment) {

        this.comment = comment;
    }

    @Override
    public final void onClick(View v) {
        EasyhuntApp.eventBus.post(new FeedUserHolder(comment.creator));
    }
}
