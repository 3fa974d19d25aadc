/*
 * Callback for the user list request: a successful list replaces presenter.items directly, and a
 * failure goes to presenter.showError with its flag false.
 */
package app.ui.handlers;

import network.BaseCallback;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.ui.UserListPresenter;

import java.util.List;

public final class UserListLoadCallback extends BaseCallback<List> {

    public final UserListPresenter presenter;

    public UserListLoadCallback(UserListPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public final void onError(EHAPIError error) {
        presenter.showError(error, false);
    }

    @Override
    public final void onSuccess(List list) {
        // Nothing here refreshes a view; the list is only stored on the presenter.
        presenter.items = list;
    }
}
