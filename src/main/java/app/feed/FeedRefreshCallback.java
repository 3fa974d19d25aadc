/*
 * Callback that calls loadFeed(false, true) on success, so the user is fetched again and then the
 * inherited loadFeed(false) runs. Errors go to showError with true.
 */
package app.feed;

import com.application.hunting.network.error.EHAPIError;

import network.BaseCallback;

public final class FeedRefreshCallback extends BaseCallback {

    public final FeedProfilePresenter presenter;

    @Override
    public final void onError(EHAPIError error)
    {
        presenter.showError(error, true);
    }

    @Override
    public final void onSuccess(Object aVoid)
    {
        presenter.loadFeed(false, true);
    }

    public FeedRefreshCallback(FeedProfilePresenter presenter)
    {
        super(null);
        this.presenter = presenter;
    }

}
