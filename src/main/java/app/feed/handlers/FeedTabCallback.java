/*
 * Decorates the feed tab strip: POSTS and IMAGES icons get a 2-pixel inset, and selecting a tab
 * sets the matching FeedStream on the presenter held in streamController. Picking the EASY_TALK
 * tab does not leave it highlighted; the strip goes back to lastPosition, and a FeedStreamRunnable
 * runs one second later.
 */
package app.feed.handlers;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Handler;

import app.fieldview.TabDecorator;

import com.application.hunting.feed.FeedPresenter;
import com.application.hunting.feed.FeedStream;
import com.google.android.material.tabs.TabLayout;

public final class FeedTabCallback extends TabDecorator {

    public FeedEventListener streamController;
    public int lastPosition;

    public FeedTabCallback(TabLayout tabLayout, int selectedTab) {
        super(tabLayout, selectedTab);
    }

    @Override
    public Drawable getIcon(Drawable drawable, int tabPosition) {
        FeedStream feedStream = FeedStream.fromPosition(tabPosition);
        // EASY_TALK keeps its drawable unchanged.
        switch (feedStream) {
            case POSTS:
            case IMAGES:
                drawable = new InsetDrawable(drawable, 2);
                break;
            case EASY_TALK:
                break;
        }
        return drawable;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        updateTabStates();
        int tabPosition = tab.getPosition();
        FeedStream stream = FeedStream.fromPosition(tabPosition);
        ((FeedPresenter) streamController).setFeedStream(stream);
        // SyleDor still reaches the presenter, but the strip falls back to lastPosition.
        // lastPosition only ever records non-SyleDor tabs.
        if (stream == FeedStream.EASY_TALK) {
            // do not select(aka activate) SyleDor tab/icon
            selectTab(lastPosition);
            // Wait for 1 sec.
            Handler handler = new Handler();
            Runnable r = new FeedStreamRunnable(this);
            // The no-argument Handler binds to the looper of the calling thread, which for tab
            // selection callbacks is the main thread.
            handler.postDelayed(r, 1000);
        } else {
            lastPosition = tabPosition;
        }
    }
}
