/*
 * Click listener that maps a feed user's follow state to an event on the app event bus.
 */
package com.application.hunting.fragments.feed;

import android.view.View;

import app.holder.FinalUserHolder;
import events.FollowStateClickEvent;
import app.holder.UserWrapper;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHFeedUser;

public final class FollowerStateClickListener implements View.OnClickListener
{

    public final EHFeedUser user;

    public FollowerStateClickListener( EHFeedUser user )
    {

        this.user = user;
    }

    @Override
    public final void onClick( View v )
    {

        EHFeedUser user = this.user;
        EHFeedUser.FeedFollowerState state = user.getEnumFollowingState();
        // FOLLOW posts a FinalUserHolder and BLOCKED posts a UserWrapper, the same event
        // UnblockUserDialogListener posts; any other state posts a FollowStateClickEvent carrying
        // no user. A null state throws, as switching on a null enum does.
        switch ( state )
        {
            case FOLLOW:
                EasyhuntApp.eventBus.post( new FinalUserHolder( user ) );
                break;
            case BLOCKED:
                EasyhuntApp.eventBus.post( new UserWrapper( user ) );
                break;
            default:
                EasyhuntApp.eventBus.post( new FollowStateClickEvent() );
                break;
        }
    }
}
