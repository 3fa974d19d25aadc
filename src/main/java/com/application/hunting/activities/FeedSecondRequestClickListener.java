/*
 * Closes the bottom menu, then opens the post feed with the request value 998; otherwise it
 * matches the first request listener.
 */
package com.application.hunting.activities;

import android.view.View;

public final class FeedSecondRequestClickListener implements View.OnClickListener {

    public final FeedActivity activity;

    public FeedSecondRequestClickListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.hideBottomMenu();
        FeedActivity.openPostFeed(activity, 998);
    }
}
