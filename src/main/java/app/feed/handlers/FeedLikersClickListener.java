/*
 * Forwards clicks to the fragment's onButtonClick; the debouncing base class drops taps that
 * arrive too soon after the previous one, so a quick double tap triggers it once.
 */
package app.feed.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.application.hunting.feed.FeedLikersFragment;

public final class FeedLikersClickListener extends DebouncingOnClickListener {

    public final FeedLikersFragment fragment;

    public FeedLikersClickListener(FeedLikersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onButtonClick(view);
    }
}
