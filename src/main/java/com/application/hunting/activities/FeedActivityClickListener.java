/*
 * Click handler that hides the feed activity's bottom menu first and then opens the post screen
 * through FeedActivity.openPostFeed with the code 999.
 */
package com.application.hunting.activities;

import android.view.View;

public final class FeedActivityClickListener implements View.OnClickListener {

	public final FeedActivity activity;

	public FeedActivityClickListener(FeedActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String tag = FeedActivity.TAG;
		FeedActivity activity = this.activity;
		activity.hideBottomMenu();
		FeedActivity.openPostFeed(activity, 999);
	}

}
