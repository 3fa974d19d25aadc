/*
 * Binds the comment rows of the feed. For each row it finds the comment in the shared model and
 * fills a CommentViewHolder with the author's name, avatar, elapsed time and linkified text. Two
 * ownership flags decide whether the update-or-delete button shows and which icon it uses. The
 * holder keeps the ids, text and flags so its own click handling can use them later, and tapping
 * the avatar posts the creator through CommentCreatorClickListener. The context and
 * TranslationManager come from AppComponent's providers at construction, and the avatar pixel size
 * is read once at that time.
 */
package com.application.hunting.fragments.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.network.model.feed.FeedEntry;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import app.network.dto.FeedDto;
import app.feed.handlers.FeedEventListener;
import app.feed.handlers.FeedRow;
import app.injection.AppComponent;
import links.TextLinkifier;
import sections.SectionAdapter;
import app.strings.TranslationManager;
import view.ElapsedTimeFormatter;
import holders.SectionViewHolder;
import app.map.events.LayoutUtils;

public final class CommentAdapter extends SectionAdapter {

    public final Context context;
    public final TranslationManager resources;

    public final app.feed.handlers.FeedAdapter model;
    public final FeedEventListener presenter;

    public final int commentProfileImageSize;

    /**
     * A null presenter is rejected up front because the holders later cast it and call it on
     * button clicks; model is stored without any check.
     */
    public CommentAdapter(app.feed.handlers.FeedAdapter model, final FeedEventListener presenter) {
        if (presenter == null) {
            throw new IllegalArgumentException("Argument 'presenter' cannot be null");
        }

        AppComponent appComponent = AppComponent.getInstance();

        this.context = (Context) appComponent.contextProvider.get();
        resources = (TranslationManager) appComponent.translationManagerProvider.get();

        commentProfileImageSize = context.getResources().getDimensionPixelSize(R.dimen.feed_entry_comment_profile_image_size);

        this.model = model;
        this.presenter = presenter;
    }

    @Override
    public final void bindViewHolder(SectionViewHolder holder, int position) {
        CommentViewHolder commentHolder = (CommentViewHolder) holder;
        final FeedRow row = (FeedRow) model.rows.get(position);
        final FeedEntry entry = (FeedEntry) model.entries.get(row.entryIndex);
        // row.offset counts comments from one, so an offset of 1 maps to comments.get(0) and an
        // offset of 3 maps to comments.get(2).
        final FeedDto comment = entry.comments.get(row.offset - 1);

        final FeedEntry feedEntry = model.getEntry(position);
        if (comment == null) {
            return;
        }
        commentHolder.commentId = comment.id;
        commentHolder.commentText = comment.text;
        commentHolder.feedId = comment.feedId;
        // Ownership compares creator ids with the stored feed profile id. Both flags are kept on
        // the holder so its click handler can choose between the delete dialog and the popup menu.
        commentHolder.isCommentOwner = comment.creator.getId() == AppPreferences.getFeedProfileId();

        commentHolder.isEntryOwner = feedEntry.creator.getId() == AppPreferences.getFeedProfileId();

        // The model's default avatar is set first, so a reused holder starts from it instead of
        // the last bound picture. It stays in place when the creator has no profile image or the
        // download does not arrive.
        RoundedBitmapDrawable holder2 = commentHolder.adapter.model.avatarImage;
        commentHolder.profileImage.setImageDrawable(holder2);

        if (comment.creator.hasProfileImage()) {
            // Requests a square image, center-cropped, at the size read in the constructor. The
            // bitmap goes to ProfileImageTarget, which swaps it into this holder's profile image.
            final RequestCreator requestCreator = Picasso.get().load(comment.creator.getProfileImageUrl());
            requestCreator.resize(commentHolder.adapter.commentProfileImageSize, commentHolder.adapter.commentProfileImageSize);
            requestCreator.centerCrop();
            requestCreator.into(new ProfileImageTarget(commentHolder));
        }
        commentHolder.profileImage.setOnClickListener(new CommentCreatorClickListener(comment));

        String fullName = comment.creator.fullName();
        commentHolder.nameTextView.setText(fullName);

        String time = ElapsedTimeFormatter.getInstance().formatElapsedTime(comment.created);
        commentHolder.timeTextView.setText(time);

        commentHolder.commentTextView.setText(comment.text);

        TextLinkifier.linkify(commentHolder.commentTextView);

        // The button shows when the user owns the entry or the comment. An entry owner viewing
        // someone else's comment gets the delete icon; every other visible case gets the overflow
        // icon that opens the update/delete menu.
        int visibility = commentHolder.isEntryOwner || commentHolder.isCommentOwner ? View.VISIBLE : View.GONE;
        commentHolder.updateOrDeleteButton.setVisibility(visibility);

        commentHolder.updateOrDeleteButton.setImageResource(commentHolder.isEntryOwner && !commentHolder.isCommentOwner ?
                R.drawable.ic_delete_white_24dp : R.drawable.ic_more_vert_white_24dp);
    }

    @Override
    public final int getCount() {
        // Worked example: with 20 rows, computeMaxIndex() returning 5 and a profile user set, 20 -
        // 5 * 3 - 1 = 4 rows are counted for this section.
        int commentsCount = model.rows.size() - model.computeMaxIndex() * 3 - (model.profileUser != null ? 1 : 0);
        return commentsCount;
    }

    @Override
    public final SectionViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutUtils.inflateLayout(parent, R.layout.feed_entry_comment, parent, false);
        SectionViewHolder baseViewHolder = new CommentViewHolder(this, view);
        return baseViewHolder;
    }
}
