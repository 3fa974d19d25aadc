/*
 * Lists the users the profile follows and those it stopped following, rebuilt from the local
 * database on each SyncCompletedEvent. setupRecyclerView must run first, since the handler
 * dereferences followingAdapter. The handler splits matching users into the adapter's two lists.
 * It then rewrites the adapter's items list as IntPair entries of a section number and a position.
 * When both lists are empty, the list gets a single (-10, -10) entry. On both paths the loading
 * layout is hidden and the adapter is notified.
 */
package com.application.hunting.fragments.feed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.dao.EHFeedUserDao;

import app.database.HuntingDb;
import app.holder.SyncCompletedEvent;
import listeners.FollowingRefreshListener;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class FollowingFragment extends BaseFeedFragment {

    public FollowingAdapter followingAdapter;

    @Override
    public final void setupRefreshLayout() {
        // FollowingRefreshListener handles pull-to-refresh. The enabled state is then set from
        // connectivity right away.
        this.swipeRefreshLayout.setOnRefreshListener(new FollowingRefreshListener(this));
        updateRefreshEnabled();
    }

    @Override
    public final void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        this.followingAdapter = new FollowingAdapter(this);
        recyclerView.setAdapter(this.followingAdapter);
    }

    @Override
    public final void notifyAdapter() {
        if (this.followingAdapter != null) {
            this.followingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void updateRefreshEnabled() {
        this.swipeRefreshLayout.setEnabled(isNetworkAvailable());
    }

    public void onEventMainThread(SyncCompletedEvent event) {
        QueryBuilder<EHFeedUser> queryBuilder = new DaoMaster(HuntingDb.getHelper().getReadableDatabase()).newSession()
                .getEHFeedUserDao().queryBuilder();
        Property followingState = EHFeedUserDao.Properties.FollowingState;
        // Keeps rows whose following state is FOLLOW or UNFOLLOW, sorted by first name and then by
        // last name.
        queryBuilder.where(queryBuilder.or(followingState.eq(EHFeedUser.FeedFollowerState.FOLLOW),
                        followingState.eq(EHFeedUser.FeedFollowerState.UNFOLLOW)))
                .orderAsc(EHFeedUserDao.Properties.FirstName)
                .orderAsc(EHFeedUserDao.Properties.LastName);
        List<EHFeedUser> feedUsers = queryBuilder.list();

        // The lists are cleared before refilling so they mirror this query only. The contains
        // checks drop duplicates, based on EHFeedUser equality.
        this.followingAdapter.followingUsers.clear();
        this.followingAdapter.stoppedFollowingUsers.clear();
        for (EHFeedUser user : feedUsers) {
            switch (user.getEnumFollowingState()) {
                case FOLLOW:
                    if (!this.followingAdapter.followingUsers.contains(user)) {
                        this.followingAdapter.followingUsers.add(user);
                    }
                    break;
                case UNFOLLOW:
                    if (!this.followingAdapter.stoppedFollowingUsers.contains(user)) {
                        this.followingAdapter.stoppedFollowingUsers.add(user);
                    }
                    break;
                default:
                    break;
            }
        }
        FollowingAdapter followingAdapter = this.followingAdapter;
        // items is created on first use and reused afterwards, so the adapter keeps the same list
        // instance.
        if (followingAdapter.items == null) {
            followingAdapter.items = new ArrayList<>();
        } else {
            followingAdapter.items.clear();
        }
        if ((followingAdapter.followingUsers == null || followingAdapter.followingUsers.isEmpty()) && (followingAdapter.stoppedFollowingUsers == null || followingAdapter.stoppedFollowingUsers.isEmpty())) {
            // The -10 pair is the empty-view marker that forIndexPathSection maps to EMPTY_VIEW. 4
            // is View.INVISIBLE.
            followingAdapter.items.add(new IntPair(-10, -10));
            followingAdapter.fragment.loadingLayout.setVisibility(4);
            this.followingAdapter.notifyDataSetChanged();
            return;
        }
        if (this.followingAdapter.followingUsers != null && !this.followingAdapter.followingUsers.isEmpty()) {
            // Each non-empty section adds a position-0 entry, then one entry per user numbered
            // from 1. For example, 2 following users and 1 stopped user give (3,0), (3,1), (3,2),
            // (4,0), (4,1).
            followingAdapter.items.add(new IntPair(3, 0));
            for(int i = 1; i <= followingAdapter.followingUsers.size(); i++) {
                followingAdapter.items.add(new IntPair(3, i));
            }
        }
        if (this.followingAdapter.stoppedFollowingUsers != null && !this.followingAdapter.stoppedFollowingUsers.isEmpty()) {
            followingAdapter.items.add(new IntPair(4, 0));
            for (int i = 1; i <= followingAdapter.stoppedFollowingUsers.size(); i++) {
                followingAdapter.items.add(new IntPair(4, i));
            }
        }
        followingAdapter.fragment.loadingLayout.setVisibility(4);
        this.followingAdapter.notifyDataSetChanged();
    }

    public enum SectionType {
        FOLLOWING,
        STOPPED_FOLLOWING,
        EMPTY_VIEW;

        /**
         * Section 3 maps to following, 4 to stopped following, and -10 to the empty view. Any
         * other number falls back to FOLLOWING.
         */
        public static SectionType forIndexPathSection(int section) {
            switch (section) {
                case 3:
                    return FOLLOWING;

                case 4:
                    return STOPPED_FOLLOWING;

                case -10:
                    return EMPTY_VIEW;

                default:
                    return FOLLOWING;
            }
        }
    }

}
