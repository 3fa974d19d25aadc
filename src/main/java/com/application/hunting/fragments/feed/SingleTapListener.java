/*
 * Gesture listener for an entry's description text that reacts only to confirmed single taps. When
 * the entry has a velvoDexId, it posts a ConstantIdHolder with that id to the FeedPresenter
 * registry.
 */
package com.application.hunting.fragments.feed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.presenter.BasePresenter;
import app.model.ids.ConstantIdHolder;

import com.application.hunting.feed.FeedPresenter;

public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final FeedEntryViewHolder feedHolder;

    public SingleTapListener(FeedEntryViewHolder feedHolder) {
        super();
        this.feedHolder = feedHolder;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Double taps and their follow-up events are left unhandled here, so only single taps
        // produce an action.
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Long velvoDexId = feedHolder.feedEntry.velvoDexId;
        BasePresenter presenter = (FeedPresenter) feedHolder.owner.presenter;
        if (velvoDexId != null) {
            presenter.registry.post(new ConstantIdHolder(velvoDexId));
        }
        // The tap is reported as handled even when there is no id to post.
        return true;
    }
}
