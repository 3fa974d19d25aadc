/*
 * Applies a loaded feed profile to the fragment. It stores the user as Gson JSON under
 * "profileJsonArg" in the arguments bundle, or removes the key when there is no user. It then
 * posts a ProfileUpdateRunnable to rebuild rows with that user, and asks the adapter to refresh
 * position 0.
 */
package app.feed.handlers;

import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.feed.FeedFragment;
import com.google.gson.Gson;

import app.feed.FeedUserRequestParams;

public final class ProfileOpenRunnable implements Runnable {

	public final FeedFragment fragment;

	public final FeedUserRequestParams profileResult;

	public ProfileOpenRunnable(FeedFragment fragment, FeedUserRequestParams
														  profileResult) {
		this.fragment = fragment;
		this.profileResult = profileResult;
	}

	@Override
	public final void run() {
		FeedFragment fragment = this.fragment;
		FeedUserRequestParams profileResult = this.profileResult;

		EHFeedUser feedUser = profileResult.user;

		if (feedUser != null) {
			Gson gson = (Gson) fragment.jsonHelper.gson;
			String jsonString = gson.toJson(feedUser);
			fragment.getArgumentsBundle().putString("profileJsonArg", jsonString);
		} else {
			// Removing the key on a null user leaves no earlier profile JSON in the arguments.
			fragment.getArgumentsBundle().remove("profileJsonArg");
		}

		fragment.handler.post(new ProfileUpdateRunnable(fragment, feedUser));
		fragment.feedAdapter.notifyItemChanged(0);
	}

}
