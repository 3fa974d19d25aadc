package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.holder.BlockedUsersClearedEvent;

import com.application.hunting.fragments.feed.FollowingFragment;

import eventbus.EventHub;

/**
 * Pull-to-refresh on the following list: asks for a new sync, the same event the followers list
 * and the periodic refresh post, and stops the spinner at once. The list is rebuilt when the sync
 * completes.
 */
public final class FollowingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final FollowingFragment fragment;

    public FollowingRefreshListener(FollowingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        EventHub.defaultInstance.post(new BlockedUsersClearedEvent());
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
