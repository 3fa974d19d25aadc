package com.application.hunting.fragments.feed;

import androidx.recyclerview.widget.RecyclerView;

import app.login.NetworkLoginManager;

/**
 * Base of the feed user lists whose rows let the current user allow or block a follower.
 */
public abstract class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Allowing and blocking are sent to the server, so they are offered only while online, the
     * same gate the followers list uses for its allow button.
     */
    public static boolean canModifyFollowers() {
        return NetworkLoginManager.getInstance().isOnline();
    }
}
