/*
 * Shows the profile's followers in two lists, following users and blocked users, rebuilt each time
 * a sync completes. setupRecyclerView must run before either event handler, since both dereference
 * followersAdapter. A MutableIdHolder event records a user id in the adapter and raises its
 * sectionsChanged flag. The next SyncCompletedEvent reloads matching users from the local database
 * and refills the two lists. If the recorded user is not followed back, it offers once to follow
 * them in a yes/no dialog. It then rebuilds the sections, notifies the adapter, and queues a
 * request by feed profile id whose result goes to FollowersLoadCallback.
 */
package com.application.hunting.fragments.feed;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.dao.EHFeedUserDao;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.IdCallable;
import com.application.hunting.network.retrofit2.QueryByTimestampCallable;
import com.application.hunting.network.retrofit2.RequestUtilsKt;

import app.database.HuntingDb;
import app.holder.MutableIdHolder;
import app.holder.SyncCompletedEvent;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class FollowersFragment extends BaseFeedFragment {

    public FollowersAdapter followersAdapter;

    @Override
    public final void setupRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new FeedMenuListener(this));
        updateRefreshEnabled();
    }

    @Override
    public final void setupRecyclerView() {
        // 1 is LinearLayoutManager.VERTICAL, and false means the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        followersAdapter = new FollowersAdapter(this);
        recyclerView.setAdapter(followersAdapter);
    }

    @Override
    public final void notifyAdapter() {
        if (followersAdapter != null) {
            followersAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void updateRefreshEnabled() {
        // Pull-to-refresh is only enabled while the network is reachable. setupRefreshLayout calls
        // this once, so the initial state matches connectivity.
        swipeRefreshLayout.setEnabled(isNetworkAvailable());
    }


    public void onEventMainThread(MutableIdHolder entry) {
        // The stored value is a user id, despite the field's name. The sync handler compares it
        // with each loaded user's getId().
        this.followersAdapter.lastUpdateTime = entry.id;
        this.followersAdapter.sectionsChanged = true;
    }

    public void onEventMainThread(SyncCompletedEvent event) {
        QueryBuilder<EHFeedUser> queryBuilder = new DaoMaster(HuntingDb.getHelper().getReadableDatabase()).newSession()
                .getEHFeedUserDao().queryBuilder();
        Property followerState = EHFeedUserDao.Properties.FollowerState;
        // Keeps only rows whose follower state is FOLLOW or BLOCKED, sorted by first name and then
        // by last name. Users in other states never reach the lists.
        queryBuilder.where(queryBuilder.or(followerState.eq(EHFeedUser.FeedFollowerState.FOLLOW),
                        followerState.eq(EHFeedUser.FeedFollowerState.BLOCKED)))
                .orderAsc(EHFeedUserDao.Properties.FirstName)
                .orderAsc(EHFeedUserDao.Properties.LastName);
        List<EHFeedUser> feedUsers = queryBuilder.list();

        // Both lists are emptied first so they hold only this query's result. The contains checks
        // skip duplicates, which relies on EHFeedUser equality.
        this.followersAdapter.followers.clear();
        this.followersAdapter.deniedUsers.clear();
        for (EHFeedUser user : feedUsers) {
            switch (user.getEnumFollowerState()) {
                case FOLLOW:
                    if (!this.followersAdapter.followers.contains(user)) {
                        this.followersAdapter.followers.add(user);
                    }
                    break;
                case BLOCKED:
                    if (!this.followersAdapter.deniedUsers.contains(user)) {
                        this.followersAdapter.deniedUsers.add(user);
                    }
                    break;
                default:
                    break;
            }
            // sectionsChanged is cleared after the first match, so one recorded id yields at most
            // one proposal per MutableIdHolder event.
            if (this.followersAdapter.sectionsChanged && user.getId() == this.followersAdapter.lastUpdateTime) {
                // A null or UNFOLLOW following state means the current profile does not follow
                // this follower back, which is the only case that gets the proposal.
                if (user.getEnumFollowingState() == null || user.getEnumFollowingState() == EHFeedUser.FeedFollowerState.UNFOLLOW) {
                    FragmentManager fm = getParentFragmentManager();
                    String key = "com.application.hunting.dialogs.SimpleDialog:ProposalToFollow";
                    // While a dialog under this tag is shown, no second one is created or shown.
                    SimpleDialog dlg = (SimpleDialog) fm.findFragmentByTag(key);
                    if (dlg == null) {
                        String title = getString(R.string.feed_follow_proposal_alert_title);
                        // The message is built as the translated message, a space, the user's full
                        // name, then "?". For example, with the full name "A B", it becomes
                        // "<message> A B?".
                        String message = this.titleFormatter.translateResource(R.string.feed_follow_proposal_alert_message) + " " + user.fullName() + "?";
                        dlg = SimpleDialog.newYesNoInstance(title, message, -1, new UnblockUserDialogListener(user));
                        // The dialog is not cancelable, so it can only be closed through its yes
                        // or no buttons. UnblockUserDialogListener receives the user.
                        dlg.setCancelable(false);
                        dlg.show(fm, key);
                    }
                }
                this.followersAdapter.sectionsChanged = false;
            }
        }
        this.followersAdapter.buildSections();
        this.followersAdapter.notifyDataSetChanged();
        ApiClient dataManager = EasyhuntApp.syncManager;
        long feedId = AppPreferences.getFeedProfileId();
        FollowersLoadCallback callback = new FollowersLoadCallback(this);
        // The request is enqueued with the plain callback and also with the wrapped task that
        // createRequestTask builds from it.
        RequestUtilsKt.enqueueCall(new IdCallable(dataManager, feedId),
                dataManager.createRequestTask(callback, true), callback);
    }

    public enum SectionType {
        NEW_FOLLOWERS,
        FOLLOWERS,
        DENIED_FOLLOWERS,
        EMPTY_VIEW;

        /**
         * Section indexes 0, 1 and 2 map to the three user sections, and -10 marks the empty view.
         * Any other index falls back to FOLLOWERS.
         */
        public static SectionType forIndexPathSection(int section) {
            switch (section) {
                case 0:
                    return NEW_FOLLOWERS;

                case 1:
                    return FOLLOWERS;

                case 2:
                    return DENIED_FOLLOWERS;

                case -10:
                    return EMPTY_VIEW;

                default:
                    return FOLLOWERS;
            }
        }

    }

}
