package feed;

import com.application.hunting.AppPreferences;
import com.application.hunting.feed.FeedPresenter;
import com.application.hunting.network.retrofit2.DataManager;
import com.application.hunting.network.retrofit2.FetchPagedCallable;
import com.application.hunting.network.retrofit2.RequestUtilsKt;

import app.feed.handlers.FeedRefreshCallback;
import network.BaseCallback;

/**
 * FeedPresenter whose loads go through the repository, which must be a DataManager or the cast
 * throws.
 */
public final class FeedContentFragment extends FeedPresenter implements FeedEventSubscriber {

    @Override
    public final void startLoad(FeedRefreshCallback callback) {
        // A team id of 0 skips the request entirely, so the callback is never invoked.
        if (AppPreferences.getTeamId() != 0) {
            DataManager dataManager = (DataManager) repository;
            // startLoad passes -1L where fetchEntry passes the requested entry id.
            RequestUtilsKt.enqueue(new FetchPagedCallable(dataManager, -1L), dataManager.wrapCallback(callback, true), callback);
        }
    }

    @Override
    public final void fetchEntry(long entryId, BaseCallback callback) {
        DataManager dataManager = (DataManager) repository;
        RequestUtilsKt.enqueue(new FetchPagedCallable(dataManager, entryId), dataManager.wrapCallback(callback, true), callback);
    }

    /**
     * Both hooks are overridden to do nothing, in place of FeedPresenter's own versions.
     */
    @Override
    public final void onStart() {}

    @Override
    public final void onStop() {}
}
