/*
 * View holder for a follower row whose fields are all public and assigned outside the constructor,
 * which only passes the view to RecyclerView.ViewHolder. FeedClickListener and
 * OpenProfileClickListener read its user, and its own onClick turns the allow and block icons into
 * events on the app event bus.
 */
package com.application.hunting.fragments.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.IdValue;
import app.holder.UserBox;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHFeedUser;

public final class FollowerViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener
{

    /**
     * Must be set before any click is handled, since every handler here and in the listeners
     * dereferences it.
     */
    public EHFeedUser user;

    public TextView statusText;

    public ImageView profileImage;

    public RelativeLayout blockLayout;

    public RelativeLayout allowLayout;

    public TextView nameText;

    public FollowerViewHolder2( View itemView )
    {

        super( itemView );
    }

    @Override
    public final void onClick( View v )
    {

        int id = v.getId();
        // Allowing sends only the user's id in an IdValue, while blocking sends the whole user in
        // a UserBox; clicks on other views are ignored.
        if ( id == R.id.allowFollowerIcon )
        {
            IdValue newsPageObject = new IdValue( this.user.getId() );
            EasyhuntApp.eventBus.post( newsPageObject );
        } else if ( id == R.id.blockFollowerIcon )
        {
            UserBox newsPageObject = new UserBox( this.user );
            EasyhuntApp.eventBus.post( newsPageObject );
        }
    }
}
