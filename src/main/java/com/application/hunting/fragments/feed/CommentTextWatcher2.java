/*
 * Keeps each comment draft and the send button in step with typing.
 */
package com.application.hunting.fragments.feed;

import android.text.Editable;
import android.text.TextWatcher;

import app.login.NetworkLoginManager;

public final class CommentTextWatcher2 implements TextWatcher {

	public final FeedCommentHolder h;

	public CommentTextWatcher2(FeedCommentHolder holder) {
		h = holder;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// The draft is stored under the holder's entry id, so a recycled holder restores it on the
		// next bind.
		h.adapter.commentTexts.put(h.entryId, s.toString());
		// Same rule as bindViewHolder: the button is enabled only with non-empty text while
		// online.
		h.commentButton.setEnabled(s.length() > 0 && NetworkLoginManager.getInstance().isOnline());
	}

}
