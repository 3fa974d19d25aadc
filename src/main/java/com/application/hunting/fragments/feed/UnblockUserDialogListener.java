/*
 * Dialog listener that, on a positive answer, posts a UserWrapper for its user on the app event
 * bus, the same event FollowerStateClickListener posts for a blocked user.
 */
package com.application.hunting.fragments.feed;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHFeedUser;

import app.ui.dialogs.DialogAnswerAdapter;
import app.holder.UserWrapper;

public final class UnblockUserDialogListener extends DialogAnswerAdapter {

	public final EHFeedUser user;

	public UnblockUserDialogListener(EHFeedUser user) {
		this.user = user;
	}

	@Override
	public final void onPositiveAnswer(androidx.appcompat.app.AlertDialog dialog) {
		UserWrapper holder = new UserWrapper(user);
		EasyhuntApp.eventBus.post(holder);
	}
}
