/*
 * After a successful user update, ends the loading state and, if the presenter still has a view,
 * posts a BlockedUsersClearedEvent and then a UserProfileChangedEvent on the app's event bus.
 */
package app.ui.handlers;

import eventbus.EventHub;
import network.BaseCallback;
import app.holder.BlockedUsersClearedEvent;
import app.holder.UserProfileChangedEvent;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.ui.EditCurrentUserFragment;
import com.application.hunting.ui.UserListPresenter;

public final class UserUpdatedEventCallback extends BaseCallback<Void> {

    public final UserListPresenter presenter;

    public UserUpdatedEventCallback(UserListPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public final void onError(EHAPIError error) {
        // Errors go to the presenter's error display with its flag false.
        presenter.showError(error, false);
    }

    @Override
    public final void onSuccess(Void result) {
        presenter.hideLoading();
        // Events are posted only while a view is attached; a detached presenter skips both.
        if (presenter.isAttached()) {
            EditCurrentUserFragment fragment = (EditCurrentUserFragment) presenter.view;
            EventHub eventBus = EasyhuntApp.eventBus;
            eventBus.post(new BlockedUsersClearedEvent());
            eventBus.post(new UserProfileChangedEvent());
        }
    }
}
