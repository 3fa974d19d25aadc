/*
 * Responds to the positive answer of a dialog by reloading the profile feed, but only when the
 * fragment's profile presenter exists and shows the user's own profile. It turns off loading more
 * on the presenter, then queues a request built by the presenter's ApiClient that reports to a
 * FeedRefreshCallback wrapping the same presenter.
 */
package app.feed.handlers;

import androidx.appcompat.app.AlertDialog;

import app.feed.FeedProfilePresenter;
import app.feed.FeedRefreshCallback;
import app.ui.dialogs.DialogAnswerAdapter;

import com.application.hunting.feed.FeedFragment;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.DispatchCallable;
import com.application.hunting.network.retrofit2.RequestUtilsKt;

public final class FeedConfirmListener extends DialogAnswerAdapter {

    public final FeedFragment feedFragment;

    public FeedConfirmListener(FeedFragment feedFragment) {
        this.feedFragment = feedFragment;
    }

    @Override
    public void onPositiveAnswer(AlertDialog dialog) {
        FeedFragment fragment = feedFragment;
        FeedProfilePresenter presenter = (FeedProfilePresenter) fragment
                .getProfilePresenter();
        // With a null presenter or another user's profile, the answer does nothing.
        if ((presenter != null) && presenter.isOwnProfile()) {
            presenter.setLoadingMore(false);
            FeedRefreshCallback callback = new FeedRefreshCallback(presenter);
            ApiClient dataManager = (ApiClient) presenter.networkHelper;
            // The same callback is handed to both createRequestTask and enqueueCall, so the task
            // and the queue report to one FeedRefreshCallback.
            RequestUtilsKt.enqueueCall(new DispatchCallable(dataManager, 1),
                    dataManager.createRequestTask(callback, true), callback);
        }

    }
}
