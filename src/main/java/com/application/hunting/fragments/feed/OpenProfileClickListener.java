/*
 * Click listener that opens a follower's profile by posting a FeedUserHolder. The user is read
 * from the holder at click time, so a rebound holder opens the user it shows now.
 */
package com.application.hunting.fragments.feed;

import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.activities.FeedUserHolder;

public final class OpenProfileClickListener implements View.OnClickListener {

	public final FollowerViewHolder2 holder;

	public OpenProfileClickListener(FollowerViewHolder2 holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		FeedUserHolder holder = new FeedUserHolder(this.holder.user);
		EasyhuntApp.eventBus.post(holder);
	}
}
