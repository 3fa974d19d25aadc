package app.feed.handlers;

import android.view.View;

import app.listeners.OnClickListenerBase;

import com.application.hunting.feed.FeedLikersFragment;

/**
 * Forwards every click, whatever the view, to the fragment's onButtonClick.
 */
public final class FeedLikersClickListener extends OnClickListenerBase {

    public final FeedLikersFragment fragment;

    public FeedLikersClickListener(FeedLikersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onButtonClick(view);
    }
}
