/*
 * Click listener whose kind selects how target is read. Kind 0 needs a FollowerViewHolder2 and
 * posts a FeedUserHolder for its user on the event bus.
 */
package com.application.hunting.fragments.feed;

import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.activities.FeedUserHolder;
import com.marshalchen.ultimaterecyclerview.swipelistview.SwipeListView;

import swipelist.SwipeViewHolder;

public final class FeedClickListener implements View.OnClickListener
{

    public final int kind;

    public final Object target;

    public FeedClickListener( Object target, int kind )
    {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick( View v )
    {

        switch ( kind )
        {
            case 0:
                EasyhuntApp.eventBus.post( new FeedUserHolder( ( ( FollowerViewHolder2 ) target ).user ) );
                break;
            // Any other kind requires a SwipeViewHolder target, or the cast throws
            // ClassCastException.
            default:
                SwipeViewHolder holder = ( SwipeViewHolder ) target;
                SwipeListView listView = holder.listView;
                int position = holder.position;
                break;
        }

    }
}
