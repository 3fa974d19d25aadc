/*
 * Closes the post-feed screen by finishing the PostFeedActivity it was built with when the
 * attached view is clicked.
 */
package com.application.hunting.activities;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final PostFeedActivity activity;

    public CloseClickListener(PostFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
