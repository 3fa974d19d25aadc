/*
 * Keeps the list of feed entries for a feed screen and keeps it in step with the network and with
 * app events, while subclasses supply the actual requests through startLoad and fetchEntry.
 * Reloads go through loadFeed, which swaps in a fresh FeedRefreshCallback and runs it online or
 * completes it at once with an empty list offline. Event handlers on the main thread reload the
 * feed, replace or drop single entries, or hide the loading indicator. After each change an
 * EntryListHolder over the shared entries list is handed to the view. Each view call first checks
 * isAttached and casts the view to FeedFragment, so the attached view must be a FeedFragment.
 */
package com.application.hunting.feed;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.presenter.LifecyclePresenter;
import app.feed.handlers.CalendarEventCallback;
import app.feed.handlers.EntryListHolder;
import app.feed.handlers.FeedEntryUpdateCallback;
import app.feed.handlers.FeedEventListener;
import app.feed.handlers.FeedPageLoadCallback;
import app.feed.handlers.FeedRefreshCallback;
import app.feed.handlers.ScrollToEntryRunnable;
import util.CollectionUtils;
import network.BaseCallback;
import app.holder.FeedEntryFlagHolder;
import holder.FeedRefreshEvent;
import app.holder.MutableLongBox;
import app.calendar.model.IdHolder;
import app.calendar.model.IdPair;
import app.hunting.messaging.MessagingEvent;
import app.errors2.ErrorHolder;
import app.errors2.ThrowableHolder;
import app.holder.FeedEntryHolder;
import app.holder.FeedPostAddedEvent;
import app.holder.FeedPostChangedEvent;
import app.holder.FeedReloadEvent;
import app.hunting.messaging.MessageEvent;
import app.notifications.NotificationEvent;
import app.notifications.NotificationReadEvent;
import app.sync.SyncFinishedEvent;
import app.sync.SyncStartedEvent;
import counters.CountersUpdatedEvent;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.model.feed.FeedEntry;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.SwitchCallable;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class FeedPresenter extends LifecyclePresenter implements FeedEventListener {
    /**
     * Cancelled in detach together with the two load callbacks; this class never assigns it.
     */
    public CalendarEventCallback pendingRequest;

    /**
     * The single list every snapshot wraps: updateEntry replaces items in place, removeEntry drops
     * them by id, and createFeedRequest passes this same instance on.
     */
    public final ArrayList<FeedEntry> entries = new ArrayList<>();
    /**
     * Starts as POSTS and only changes through setFeedStream while a view is attached.
     */
    public FeedStream feedStream = FeedStream.POSTS;
    /**
     * Holds the latest first-page load; loadFeed cancels the previous callback before storing a
     * new one, so at most one is kept here.
     */
    public FeedRefreshCallback loadTask;
    /**
     * Only cancelled in detach; nothing in this class starts or assigns it.
     */
    public FeedPageLoadCallback refreshTask;
    /**
     * Copied into EntryListHolder.dirty by createFeedRequest; this class only ever sets it to
     * true, in onConnectivityChanged.
     */
    public boolean refreshing = false;

    /**
     * Called by loadFeed only when the network is available; the subclass sends the request and
     * reports the outcome to the given callback.
     */
    public abstract void startLoad(FeedRefreshCallback feedRefreshCallback);

    /**
     * Empty hook; CountersUpdatedEvent calls it so subclasses can react.
     */
    @Override
    public void onDataReady() {
    }

    /**
     * Empty hook for subclasses; nothing in this class calls it.
     */
    public void onReset() {
    }

    @Override
    public void onAttach() {
        // The first load passes true to the callback, while every event-driven reload passes
        // false.
        loadFeed(true);
    }

    @Override
    public void detach() {
        super.detach();
        // Each outstanding callback is cancelled; the null checks cover callbacks that were never
        // created.
        BaseCallback baseCallback = this.loadTask;
        if (baseCallback != null) {
            baseCallback.cancel();
        }
        BaseCallback feedPageLoadCallback = this.refreshTask;
        if (feedPageLoadCallback != null) {
            feedPageLoadCallback.cancel();
        }
        BaseCallback calendarEventCallback = this.pendingRequest;
        if (calendarEventCallback != null) {
            calendarEventCallback.cancel();
        }
    }

    /**
     * The old callback is cancelled first, so only the newest request is held in loadTask.
     */
    public final void loadFeed(boolean z) {
        BaseCallback baseCallback = this.loadTask;
        if (baseCallback != null) {
            baseCallback.cancel();
        }
        FeedRefreshCallback feedRefreshCallback = new FeedRefreshCallback(this, z);
        this.loadTask = feedRefreshCallback;
        // Hides the loading-more row, because this call starts over from the first page.
        setLoadingMore(false);
        if (isNetworkAvailable()) {
            startLoad(this.loadTask);
        } else {
            // Offline, the callback completes straight away with an empty list, so its success
            // path runs without a request.
            this.loadTask.onSuccess(new ArrayList<>());
        }
    }

    /**
     * When no view is attached the call does nothing, and even feedStream stays unchanged. Each
     * stream sets exactly one flag; for example, EASY_TALK calls refreshFeed(false, false, true).
     * Any other value changes the stream but does not refresh.
     */
    public final void setFeedStream(FeedStream feedStream2) {
        if (isAttached()) {
            this.feedStream = feedStream2;
            FeedFragment feedFragment = (FeedFragment) this.view;
            feedFragment.activeStream = feedStream2;
            switch (feedStream2) {
                case IMAGES:
                    feedFragment.refreshFeed(true, false, false);
                    return;
                case POSTS:
                    feedFragment.refreshFeed(false, true, false);
                    return;
                case EASY_TALK:
                    feedFragment.refreshFeed(false, false, true);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Both branches push the same snapshot to the view and hide the loading indicator first. Only
     * when z is true, and the fragment is visible to the user, are navigation visibility and the
     * title updated as well.
     */
    public final void refreshFeed(boolean z) {
        if (isAttached()) {
            EntryListHolder createFeedRequest = createFeedRequest();
            hideLoading();
            if (z) {
                FeedFragment feedFragment = (FeedFragment) this.view;
                if (feedFragment.getUserVisibleHint()) {
                    feedFragment.setNavigationVisible(feedFragment.hasFeedContent());
                    feedFragment.showActivityMessage(feedFragment.getFeedTitle());
                }
                feedFragment.updateProfileState(createFeedRequest);
            } else {
                ((FeedFragment) this.view).updateProfileState(createFeedRequest);
            }
        }
    }

    public final void showDeleteCommentDialog(long l, long l2) {
        if (isAttached()) {
            FeedFragment feedFragment = (FeedFragment) this.view;
            FragmentManager fragmentManager = feedFragment.getParentFragmentManager();
            String str = SimpleDialog.EXTRA_ARG_1;
            // The tag is the dialog class name with ":DeleteFeedComment" added, so repeated taps
            // find the same dialog instead of stacking new ones.
            String sb2 = "com.application.hunting.dialogs.SimpleDialog".concat(":DeleteFeedComment");
            SimpleDialog simpleDialog = (SimpleDialog) fragmentManager.findFragmentByTag(sb2);
            // Only a newly created dialog receives the two ids; a dialog already found under the
            // tag is shown again as is.
            if (simpleDialog == null) {
                simpleDialog = SimpleDialog.newYesNoInstance(feedFragment.getString(R.string.feed_delete_comment_alert_title), feedFragment.getString(R.string.feed_delete_comment_alert_message), -1, null);
                simpleDialog.getArgs().putSerializable("ARG_1", l);
                simpleDialog.getArgs().putSerializable("ARG_2", l2);
                simpleDialog.markOfflineDisabled();
                // The yes/no answer goes back to the feed fragment under request code 7012, with
                // the ids in ARG_1 and ARG_2.
                simpleDialog.setTargetFragment(feedFragment, 7012);
            }
            simpleDialog.show(fragmentManager, sb2);
        }
    }

    public EntryListHolder createFeedRequest() {
        // Wraps the live entries list rather than a copy made here, and marks it dirty while
        // refreshing is set.
        EntryListHolder entryListHolder = new EntryListHolder(this.entries);
        entryListHolder.dirty = this.refreshing;
        return entryListHolder;
    }

    /**
     * Not final, so subclasses may return another value than -2.
     */
    public long getUnsetId() {
        return -2L;
    }

    /**
     * Abstract fetch of a single entry by id; this class does not call it.
     */
    public abstract void fetchEntry(long j, BaseCallback baseCallback);

    /**
     * A null entry is ignored. The first entry with the same id is replaced at its index. If no id
     * matches, the list stays as it was, but the view is still updated or scrolled.
     */
    public final void updateEntry(FeedEntry feedEntry, boolean z) {
        if (feedEntry != null) {
            Iterator it = this.entries.iterator();
            while (true) {
                if (it.hasNext()) {
                    FeedEntry feedEntry2 = (FeedEntry) it.next();
                    if (feedEntry2.id == feedEntry.id) {
                        // Carries the old item's comment-expansion state over, so a refreshed
                        // entry keeps the comments the user had opened.
                        feedEntry.shownCommentsCount = feedEntry2.shownCommentsCount;
                        feedEntry.showAllComments = feedEntry2.showAllComments;
                        ArrayList arrayList = this.entries;
                        // set does not change the list's size, so it is allowed during the
                        // iteration, and the loop stops right after.
                        arrayList.set(arrayList.indexOf(feedEntry2), feedEntry);
                        break;
                    }
                } else {
                    break;
                }
            }
            if (isAttached()) {
                if (z) {
                    ((FeedFragment) this.view).updateProfileState(createFeedRequest());
                } else {
                    FeedFragment feedFragment = (FeedFragment) this.view;
                    feedFragment.handler.post(new ScrollToEntryRunnable(feedFragment, feedEntry.id));
                }
            }
        }
    }

    /**
     * Only the first entry with the id is removed, and the loop breaks at once, since removing
     * through the list while iterating would fail on the next step. The view refreshes even when
     * nothing matched.
     */
    public void removeEntry(long j) {
        Iterator it = this.entries.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            FeedEntry feedEntry = (FeedEntry) it.next();
            if (feedEntry.id == j) {
                this.entries.remove(feedEntry);
                break;
            }
        }
        refreshFeed(false);
    }

    public final void setLoadingMore(boolean z) {
        if (isAttached()) {
            FeedFragment feedFragment = (FeedFragment) this.view;
            if (z) {
                View view = feedFragment.loadingMoreView;
                if (view != null) {
                    // 0 is View.VISIBLE; a missing row is skipped.
                    view.setVisibility(0);
                }
            } else {
                feedFragment.hideLoadingMore();
            }
        }
    }

    @Override
    public void onStart() {
        unregister();
    }

    @Override
    public void onStop() {
        register();
    }

    @Override
    public void onConnectivityChanged(boolean isAvailable) {
        // Marks the feed dirty, makes pull-to-refresh match the fragment, stops a running refresh
        // spinner, and reposts the current entries. It then reloads only when it is online and
        // nothing is shown yet.
        if (isAttached()) {
            this.refreshing = true;
            EntryListHolder entryListHolder = createFeedRequest();
            FeedFragment feedFragment = (FeedFragment) this.view;
            UltimateRecyclerView recyclerView = feedFragment.recyclerView;
            if (recyclerView != null) {
                // Pull-to-refresh follows the fragment's current state.
                boolean swipeEnabled = feedFragment.isSwipeRefreshEnabled();
                SwipeRefreshLayout swipeRefreshLayout = recyclerView.mSwipeRefreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(swipeEnabled);
                }
            }
            if (feedFragment.isRefreshing()) {
                feedFragment.stopRefreshing();
            }
            // The list is pushed through the fragment's handler and so runs later, while
            // notifyDataSetChanged below runs right away.
            feedFragment.handler.post(new FeedLoadRunnable(feedFragment, entryListHolder));
            feedFragment.feedAdapter.notifyDataSetChanged();
            // For example, if the connection comes back while the list is empty, loadFeed(false)
            // fetches the first page. A non-empty list is kept as it is.
            if (isNetworkAvailable() && CollectionUtils.isEmpty(this.entries)) {
                loadFeed(false);
            }
        }
    }

    @Override
    public final void onPause() {
        stopLifecycle();
    }

    @Override
    public final void onResume() {
        startLifecycle();
    }

    @Override
    public void onEventMainThread(MutableLongBox mutableLongBox) {
        // The boxed value is used as the id of the entry to drop.
        removeEntry(mutableLongBox.value);
    }

    @Override
    public void onEventMainThread(ErrorHolder errorHolder) {
        // A failed request ends any loading indicator; ThrowableHolder below does the same.
        hideLoading();
    }

    @Override
    public void onEventMainThread(MessagingEvent messagingEvent) {
    }

    @Override
    public void onEventMainThread(ThrowableHolder throwableHolder) {
        hideLoading();
    }

    @Override
    public void onEventMainThread(FeedEntryFlagHolder feedEntryFlagHolder) {
        updateEntry(feedEntryFlagHolder.entry, feedEntryFlagHolder.flag);
    }

    @Override
    public void onEventMainThread(IdPair idPair) {
        // The second id of the pair is the entry id to drop.
        removeEntry(idPair.secondId);
    }

    @Override
    public void onEventMainThread(IdHolder idHolder) {
        // Only members of a team (a team id other than 0) who are not guests fetch the entry; a
        // null id is also ignored.
        if (AppPreferences.getTeamId() != 0 && !AppPreferences.hasGuestRole()) {
            Long id = idHolder.id;
            if (id != null) {
                FeedEntryUpdateCallback feedEntryUpdateCallback = new FeedEntryUpdateCallback(this);
                ApiClient dataManager = (ApiClient) this.networkHelper;
                // The result goes to FeedEntryUpdateCallback. networkHelper must be an ApiClient
                // for the cast to work.
                RequestUtilsKt.enqueueCall(new SwitchCallable(dataManager, id, 0), dataManager.createRequestTask(feedEntryUpdateCallback, true), feedEntryUpdateCallback);
            }
        }
    }

    @Override
    public void onEventMainThread(FeedRefreshEvent feedRefreshEvent) {
        loadFeed(false);
    }

    /**
     * Shows the small loading-more row when more is true, otherwise the screen's loading
     * indicator.
     */
    public final void startLoading(boolean more) {
        if (more) {
            setLoadingMore(true);
        } else {
            showLoading();
        }
    }

    /**
     * A further page is fetched only while online; offline, paging ends with an empty page.
     */
    public final boolean hasMore() {
        return isNetworkAvailable();
    }

    @Override
    public void onEventMainThread(FeedReloadEvent event) {
        // Reload, post-added and post-changed events all reload the first page the same way
        // FeedRefreshEvent does.
        loadFeed(false);
    }

    @Override
    public void onEventMainThread(FeedPostAddedEvent event) {
        loadFeed(false);
    }

    @Override
    public void onEventMainThread(FeedPostChangedEvent event) {
        loadFeed(false);
    }

    /**
     * Asking to edit an entry leaves the list as it is; the edited entry comes back later as a
     * FeedEntryFlagHolder.
     */
    @Override
    public void onEventMainThread(FeedEntryHolder event) {
    }

    @Override
    public void onEventMainThread(SyncStartedEvent event) {
    }

    /**
     * Entries may have changed during the sync, so the feed is loaded again.
     */
    @Override
    public void onEventMainThread(SyncFinishedEvent event) {
        loadFeed(false);
    }

    /**
     * Notification and message events leave the feed list untouched.
     */
    @Override
    public void onEventMainThread(NotificationEvent event) {
    }

    @Override
    public void onEventMainThread(NotificationReadEvent event) {
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
    }

    /**
     * New counters may mean new posts; subclasses decide in onDataReady whether to reload.
     */
    @Override
    public void onEventMainThread(CountersUpdatedEvent event) {
        onDataReady();
    }
}
