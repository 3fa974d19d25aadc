/*
 * Feed presenter that queues every load through RequestUtilsKt.enqueueCall, using a
 * FetchPagedCallable and a request task both built from the ApiClient in networkHelper. A full
 * load is skipped when the stored team id is 0, and the callback is then never invoked. Fetching a
 * single entry has no such check. onStart and onStop do nothing.
 */
package feed;

import com.application.hunting.AppPreferences;
import com.application.hunting.feed.FeedPresenter;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.FetchPagedCallable;
import com.application.hunting.network.retrofit2.RequestUtilsKt;

import app.feed.handlers.FeedRefreshCallback;
import network.BaseCallback;

/**
 * FeedPresenter whose loads go through the repository, which must be a ApiClient or the cast
 * throws.
 */
public final class FeedContentFragment extends FeedPresenter implements FeedEventSubscriber {

    @Override
    public final void startLoad(FeedRefreshCallback callback) {
        if (AppPreferences.getTeamId() != 0) {
            ApiClient dataManager = (ApiClient) networkHelper;
            // A full load passes -1L where fetchEntry passes the requested entry id.
            RequestUtilsKt.enqueueCall(new FetchPagedCallable(dataManager, -1L), dataManager.createRequestTask(callback, true), callback);
        }
    }

    @Override
    public final void fetchEntry(long entryId, BaseCallback callback) {
        ApiClient dataManager = (ApiClient) networkHelper;
        RequestUtilsKt.enqueueCall(new FetchPagedCallable(dataManager, entryId), dataManager.createRequestTask(callback, true), callback);
    }

    @Override
    public final void onStart() {}

    @Override
    public final void onStop() {}
}
