/*
 * Closes the bottom menu, then opens the post feed from the feed activity with the request value
 * 997.
 */
package com.application.hunting.activities;

import android.view.View;

public final class FeedRequestClickListener implements View.OnClickListener {

    public final FeedActivity activity;

    public FeedRequestClickListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.hideBottomMenu();
        FeedActivity.openPostFeed(activity, 997);
    }
}
