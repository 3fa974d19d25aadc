/*
 * Response callback that replaces a FollowersFragment's follower requests with a loaded user list
 * and refreshes its adapter.
 */
package com.application.hunting.fragments.feed;

import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.network.error.EHAPIError;

import java.util.List;

import network.ResponseCallback;

public final class FollowersLoadCallback implements ResponseCallback {

	public final FollowersFragment fragment;

	public FollowersLoadCallback(FollowersFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(Object reply) {
		// The reply must be a List of EHFeedUser. The old list is cleared and users already
		// present by equals are skipped, so duplicates keep their first position.
		List<EHFeedUser> users = (List<EHFeedUser>) reply;
		fragment.followersAdapter.followerRequests.clear();
		for (EHFeedUser user : users) {
			if (!fragment.followersAdapter.followerRequests.contains(user)) {
				fragment.followersAdapter.followerRequests.add(user);
			}
		}
		// Sections are rebuilt before the notify so that the adapter redraws against the new
		// grouping.
		fragment.followersAdapter.buildSections();
		fragment.followersAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onError(EHAPIError t) {
	}
}
