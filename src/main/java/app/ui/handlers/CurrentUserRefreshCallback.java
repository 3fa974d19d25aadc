/*
 * Network callback for a request with no response body: on failure it shows the error through the
 * presenter, and on success it starts a fresh load of the current user's profile, handled by a new
 * UserProfileLoadCallback.
 */
package app.ui.handlers;

import network.BaseCallback;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.ui.UserListPresenter;

public final class CurrentUserRefreshCallback extends BaseCallback<Void> {

    public final UserListPresenter presenter;

    public CurrentUserRefreshCallback(UserListPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public final void onError(EHAPIError error) {
        presenter.showError(error, true);
    }

    @Override
    public final void onSuccess(Void voidDto) {
        // Reload the current user's profile, cancelling any load still running
        if (presenter.userDisposable != null) {
            // The earlier profile callback is cancelled before being replaced, since the presenter
            // keeps a reference only to the latest one.
            presenter.userDisposable.cancel();
        }
        // Stored on the presenter before the request starts, so a later refresh can find and
        // cancel it.
        presenter.userDisposable = new UserProfileLoadCallback(presenter);
        presenter.onEmpty();
        ((ApiClient) presenter.networkHelper).loadCurrentUserProfile(presenter.userDisposable);
    }
}
