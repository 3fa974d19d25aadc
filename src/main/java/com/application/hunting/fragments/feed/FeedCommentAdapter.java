/*
 * Section adapter that supplies the comment footer row for each feed entry. createViewHolder
 * inflates feed_entry_footer into a FeedCommentHolder, and bindViewHolder fills it from
 * model.getEntry. The adapter owns state shared by every row: CommentAvatarTarget fills
 * avatarCache once, and CommentTextWatcher2 writes into commentTexts, so drafts and the avatar
 * survive row recycling. The row count comes from model.computeMaxIndex.
 */
package com.application.hunting.fragments.feed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import app.feed.handlers.FeedAdapter;
import app.feed.handlers.FeedEventListener;
import holders.SectionViewHolder;
import app.injection.AppComponent;
import app.map.events.LayoutUtils;
import app.login.NetworkLoginManager;
import app.media.AvatarCache;
import sections.SectionAdapter;
import app.strings.TranslationManager;
import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.network.model.UserInfo;
import com.application.hunting.network.model.feed.FeedEntry;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.HashMap;

public final class FeedCommentAdapter extends SectionAdapter
{

    public final FeedAdapter model;

    public final FeedEventListener presenter;

    public final int avatarSize;

    public final AvatarCache avatarCache;

    /**
     * Comment drafts keyed by entry id; a row with no entry uses key 0.
     */
    public final HashMap< Long, String > commentTexts;

    public final TranslationManager cache;

    public FeedCommentAdapter( FeedAdapter model, FeedEventListener presenter )
    {

        avatarCache = new AvatarCache();
        commentTexts = new HashMap<>();
        cache = TranslationManager.getInstance();
        // The avatar cache, draft map and translation manager are created before this check, but a
        // null presenter still throws and no adapter results.
        if ( presenter == null )
        {
            throw new IllegalArgumentException( "Argument 'presenter' cannot be null" );
        } else
        {
            int id = EasyhuntApp.timeoutMillis;
            Resources resources = AppComponent.getInstance().getContext().getResources();
            id = R.dimen.feed_entry_comment_profile_image_size;
            // Pixel size used to resize and center-crop the avatar into a square.
            this.avatarSize = resources.getDimensionPixelSize( id );
            this.model = model;
            this.presenter = presenter;
        }
    }

    @Override
    public final void bindViewHolder( SectionViewHolder holder, int i )
    {

        FeedCommentHolder h = ( FeedCommentHolder ) holder;
        FeedEntry entry = this.model.getEntry( i );
        // A missing entry gives id 0, which hides the send button further down.
        h.entryId = ( entry != null ? entry.id : 0L );
        // Every footer shows the logged user's avatar, so one cached drawable serves all rows once
        // it is loaded.
        Drawable avatar = h.adapter.avatarCache.getDrawable();
        if ( avatar != null )
        {
            h.profileImage.setImageDrawable( avatar );
        } else
        {
            // The model's placeholder avatar is shown while Picasso loads; a load starts only when
            // a user is logged in and has an image.
            h.profileImage.setImageDrawable( h.adapter.model.avatarImage );
            final UserInfo user = AppPreferences.getLoggedUser();
            if ( user != null && user.hasImage() )
            {
                String imageUrl = user.getImageUrl();
                RequestCreator creator = Picasso.get().load( imageUrl );
                int avatarSize = h.adapter.avatarSize;
                creator.resize(avatarSize, avatarSize);
                creator.centerCrop();
                creator.into( new CommentAvatarTarget( h, imageUrl ) );
            }
        }

        // Restores the saved draft or clears the field. setText fires CommentTextWatcher2, which
        // stores the same text back and sets the button, and the next line applies the same rule
        // again.
        CharSequence commentText = h.adapter.commentTexts.containsKey( h.entryId )
                ? h.adapter.commentTexts.get( h.entryId ) : "";
        h.commentEdit.setText( commentText );
        h.commentButton.setEnabled(
                h.commentEdit.length() > 0 && NetworkLoginManager.getInstance().isOnline() );
        // 8 is View.GONE and 0 is View.VISIBLE, so rows without an entry get no send button.
        h.commentButton.setVisibility( h.entryId == 0L ? 8 : 0 );
    }

    @Override
    public final int getCount()
    {

        return model.computeMaxIndex();
    }

    @Override
    public final SectionViewHolder createViewHolder( ViewGroup parent )
    {

        int id = R.layout.feed_entry_footer;
        View layout = LayoutUtils.inflateLayout( parent, id, parent, false );
        return new FeedCommentHolder( this, layout );
    }
}
