/*
 * Hides the activity's bottom bar and its divider while the soft keyboard is shown and brings both
 * back when it is hidden, by setting their visibility on the activity's view binding.
 */
package app.feed.handlers;

import android.view.View;

import com.application.hunting.activities.FeedActivity;
import com.application.hunting.utils.KeyboardVisibilityListener;

public final class FeedActivityProgressListener implements KeyboardVisibilityListener {

    public final FeedActivity activity;

    public FeedActivityProgressListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown() {
        FeedActivity feedActivity = activity;
        // GONE rather than INVISIBLE makes the bar and divider give up their layout space while
        // the keyboard is up.
        feedActivity.binding.bottomBar.setVisibility(View.GONE);
        feedActivity.binding.bottomBarDivider.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHidden() {
        FeedActivity feedActivity = activity;
        feedActivity.binding.bottomBar.setVisibility(View.VISIBLE);
        feedActivity.binding.bottomBarDivider.setVisibility(View.VISIBLE);
    }
}
