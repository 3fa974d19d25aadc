/*
 * Callback that, when a load succeeds, clears the presenter's isLoading flag and calls
 * loadFeed(false, false), so FeedUserLoadCallback ends in refreshFeed(false). Errors go to
 * showError with false.
 */
package app.feed;

import com.application.hunting.network.error.EHAPIError;

import network.BaseCallback;

public final class FeedLoadCallback extends BaseCallback {
    public final FeedProfilePresenter presenter;

    @Override
    public final void onError(EHAPIError error)
    {
        presenter.showError(error, false);
    }

    @Override
    public final void onSuccess(Object aVoid)
    {
        presenter.isLoading = false;
        presenter.loadFeed(false, false);
    }

    public FeedLoadCallback(FeedProfilePresenter presenter)
    {
        super(null);
        this.presenter = presenter;
    }
}
