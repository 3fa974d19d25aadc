/*
 * Presenter for the general news feed: it loads and fetches entries through ApiClient.loadFiltered
 * with a first argument of -2. A reset marks a reload as pending and reports the current feed
 * counter through updateCategory. When data is ready, the feed reloads only if a reload is
 * pending, the presenter is attached, its view is visible to the user, and the feed counter is
 * still above zero.
 */
package app.feed.handlers;

import androidx.fragment.app.Fragment;

import counters.CountersUpdatedEvent;
import app.hunting.messaging.MessageCounters;
import network.BaseCallback;

import com.application.hunting.feed.FeedPresenter;
import com.application.hunting.firebase.messaging.CloudMessageData$Category;
import com.application.hunting.network.retrofit2.ApiClient;

public final class FeedListFragment extends FeedPresenter {

    public boolean pendingReload;

    /**
     * False for the general news feed, which is not tied to a profile.
     */
    public boolean profileFeed;

    @Override
    public void startLoad(FeedRefreshCallback callback) {
        ((ApiClient) networkHelper).loadFiltered(-2L, -1L, callback);
    }

    @Override
    public void onEventMainThread(CountersUpdatedEvent event) {

    }

    @Override
    public void fetchEntry(long entryId, BaseCallback callback) {
        ((ApiClient) networkHelper).loadFiltered(-2L, entryId, callback);
    }

    @Override
    public void onReset() {
        pendingReload = true;
        int counter = MessageCounters.getInstance().feedCounter.getCount();
        // A zero count sends no request; FeedCategoryCallback cancels the feed notifications once
        // the request succeeds.
        if (counter > 0) {
            ApiClient network = (ApiClient) networkHelper;
            CloudMessageData$Category category = CloudMessageData$Category.FEED;
            network.updateCategory(category, counter, new FeedCategoryCallback(null));
        }
    }

    @Override
    public void onDataReady() {
        // view is cast to Fragment, so the presenter's view must be a fragment for this check.
        if (pendingReload && isAttached() && ((Fragment) view).getUserVisibleHint()) {
            if (MessageCounters.getInstance().feedCounter.getCount() > 0) {
                loadFeed(false);
            }
        }
    }
}
