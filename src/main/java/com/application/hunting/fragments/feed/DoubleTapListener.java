/*
 * Gesture listener that turns a double tap on a feed entry into an IdHolder carrying the entry's
 * id, posted to the owning FeedPresenter's registry.
 */
package com.application.hunting.fragments.feed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.holder.IdHolder;
import app.presenter.BasePresenter;

import com.application.hunting.feed.FeedPresenter;

public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final FeedEntryViewHolder feedHolder;

    public DoubleTapListener(FeedEntryViewHolder feedHolder) {
        super();
        this.feedHolder = feedHolder;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claiming the down event lets a detector fed from a touch listener report it as handled
        // and so receive the rest of the gesture.
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        long id = feedHolder.feedEntry.id;
        BasePresenter presenter = (FeedPresenter) feedHolder.owner.presenter;
        presenter.registry.post(new IdHolder(id));
        return true;
    }
}
