/*
 * Receives the user fetched by FeedProfilePresenter.loadFeed, stores it on the presenter, and
 * continues with the feed load chosen by two flags.
 */
package app.feed;

import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.network.error.EHAPIError;

import network.BaseCallback;

public final class FeedUserLoadCallback extends BaseCallback {
    public final FeedProfilePresenter presenter;
    public final boolean fullReload;
    public final boolean reloadFeed;

    @Override
    public final void onError(EHAPIError error)
    {
        presenter.showError(error, false);
    }

    @Override
    public final void onSuccess(Object user)
    {

        // A null result, for example when no user is stored while offline, keeps the presenter's
        // current user.
        if (user != null) {
            presenter.user = ((EHFeedUser) user);
        }

        // fullReload takes precedence: (true, any) gives loadFeed(true), (false, true) gives
        // loadFeed(false), and (false, false) gives refreshFeed(false).
        if (fullReload) {
            presenter.loadFeed(true);
        } else if (reloadFeed) {
            presenter.loadFeed(false);
        } else {
            presenter.refreshFeed(false);
        }
    }

    public FeedUserLoadCallback(FeedProfilePresenter presenter, boolean fullReload, boolean reloadFeed)
    {
        super(null);
        this.presenter = presenter;
        this.fullReload = fullReload;
        this.reloadFeed = reloadFeed;
    }
}
