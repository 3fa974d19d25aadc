/*
 * View holder for a comment footer row. The constructor finds the avatar, text field and button,
 * attaches a CommentTextWatcher2 and itself as click listener, and translates the view tree. A
 * click on the button posts the comment for entryId, and a click on the avatar posts an
 * OwnProfileClickEvent.
 */
package com.application.hunting.fragments.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import events.OwnProfileClickEvent;
import app.feed.handlers.AddCommentCallback;
import app.feed.handlers.FeedEventListener;
import holders.SectionViewHolder;
import app.ui.util.AppUtils;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.feed.FeedPresenter;
import com.application.hunting.network.retrofit2.ApiClient;

public final class FeedCommentHolder extends SectionViewHolder implements View.OnClickListener {

	public final FeedCommentAdapter adapter;

	public final ImageView profileImage;
	public final EditText commentEdit;
	public final Button commentButton;

	/**
	 * Set by FeedCommentAdapter.bindViewHolder, and 0 when no entry backs the row.
	 */
	public long entryId;

	public FeedCommentHolder(FeedCommentAdapter adapter, View v) {
		super(v);
		this.adapter = adapter;

		ViewGroup root = v.findViewById(R.id.feed_entry_footer_root_layout);
		profileImage = v.findViewById(R.id.profile_image);
		commentEdit = v.findViewById(R.id.comment_edit_text);
		commentButton = v.findViewById(R.id.comment_button);

		root.setClipToOutline(true);
		commentEdit.addTextChangedListener(new CommentTextWatcher2(this));
		profileImage.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		adapter.cache.translateViewTree(v);
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		// Send: hides the keyboard, calls startLoading(false), then posts the text for this entry
		// with an AddCommentCallback. The presenter must be a FeedPresenter and its networkHelper
		// an ApiClient, or the casts throw.
		if (id == R.id.comment_button) {
			if (commentEdit != null) {
				AppUtils.hideKeyboard(commentEdit.getContext(), commentEdit);
			}
			
			String commentText = commentEdit.getText().toString();
			FeedEventListener listener = adapter.presenter;
			long entryId = this.entryId;
			FeedPresenter presenter = (FeedPresenter) listener;
			presenter.startLoading(false);
			AddCommentCallback callback = new AddCommentCallback(presenter, entryId);
			((ApiClient) presenter.networkHelper).postComment(commentText, entryId, callback);
			return;
		}

		if (id == R.id.profile_image) {
			EasyhuntApp.eventBus.post(new OwnProfileClickEvent());
		}
	}
}
