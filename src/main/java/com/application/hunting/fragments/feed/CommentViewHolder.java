/*
 * Holds the views of one comment row and reacts to its update-or-delete button. CommentAdapter
 * writes the ids, text and ownership flags on each bind, and onClick reads them. An entry owner
 * viewing someone else's comment goes straight to the delete confirmation. Everyone else gets a
 * popup menu whose choices CommentMenuItemClickListener carries out.
 */
package com.application.hunting.fragments.feed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.feed.FeedPresenter;
import app.login.NetworkLoginManager;
import holders.SectionViewHolder;

public final class CommentViewHolder extends SectionViewHolder implements View.OnClickListener {

    public final TextView nameTextView;
    public final TextView timeTextView;
    public final TextView commentTextView;
    public final ImageButton updateOrDeleteButton;

    public final ImageView profileImage;

    public final CommentAdapter adapter;

    /**
     * Per-bind state, overwritten by CommentAdapter.bindViewHolder each time the holder is reused.
     */
    public long feedId;
    public long commentId;
    public String commentText;
    public boolean isCommentOwner;
    public boolean isEntryOwner;

    public CommentViewHolder(final CommentAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        nameTextView = itemView.findViewById(R.id.feedEntryCommentNameTextView);
        timeTextView = itemView.findViewById(R.id.feedEntryTimeTextView);
        commentTextView = itemView.findViewById(R.id.commentTextTextView);
        updateOrDeleteButton = itemView.findViewById(R.id.feedEntryCommentUpdateOrDeleteButton);
        profileImage = itemView.findViewById(R.id.profileImage);

        updateOrDeleteButton.setOnClickListener(CommentViewHolder.this);
    }

    @Override
    public final void onClick(final View v) {
        if (isEntryOwner && !isCommentOwner) {
            ((FeedPresenter) adapter.presenter).showDeleteCommentDialog(feedId, commentId);
            return;
        }
        Context context = v.getContext();
        PopupMenu popup = new PopupMenu(context, v);
        popup.inflate(R.menu.menu_update_or_delete_feed_comment);

        final Menu menu = popup.getMenu();

        final MenuItem update = menu.findItem(R.id.updateFeedCommentItem);
        // Update and delete are enabled from the online state at the moment the menu opens, so
        // offline users see both disabled.
        update.setEnabled(NetworkLoginManager.getInstance().isOnline());

        final MenuItem delete = menu.findItem(R.id.deleteFeedCommentItem);
        delete.setEnabled(NetworkLoginManager.getInstance().isOnline());

        popup.setOnMenuItemClickListener(new CommentMenuItemClickListener(CommentViewHolder.this, feedId, commentId, commentText));
        // Menu titles are translated after inflation and before show, so the popup appears already
        // translated.
        adapter.resources.translatePopupMenu(popup);
        popup.show();
    }
}
