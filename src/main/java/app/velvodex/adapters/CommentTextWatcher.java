/*
 * Keeps a comment holder in step with its input: after each edit it stores the text as the draft
 * for the holder's report, then enables the send button only for non-empty text while online.
 */
package app.velvodex.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import app.login.NetworkLoginManager;

public final class CommentTextWatcher implements TextWatcher {
    public final CommentViewHolder holder;

    public CommentTextWatcher(CommentViewHolder commentViewHolder) {
        this.holder = commentViewHolder;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {

        // Save drafts.
        this.holder.commentDrafts.put(this.holder.reportId, s.toString());

        // Same enabled rule as CommentViewHolder.updateSubmitState, but the button's visibility is
        // left alone.
        this.holder.commentButton.setEnabled(s.length() > 0 &&
                NetworkLoginManager.getInstance().isOnline());
    }
}
