/*
 * Runnable that tells the fragment's feed adapter its whole data set changed, so every visible row
 * is rebound when it runs.
 */
package app.feed.handlers;

import com.application.hunting.feed.FeedFragment;

public final class FeedFragmentTask implements Runnable {

    public final FeedFragment fragment;

    public FeedFragmentTask(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.feedAdapter.notifyDataSetChanged();
    }
}
