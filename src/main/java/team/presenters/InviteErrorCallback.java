/*
 * Answers the invite request for InviteMemberPresenter. On success, it posts an InviteSentEvent on
 * the app event bus and ends loading if the presenter is still attached. On failure, it has the
 * presenter show the error.
 */
package team.presenters;

import network.BaseCallback;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;

import invites.InviteSentEvent;

/**
 * Server API callback
 */
public final class InviteErrorCallback extends BaseCallback {

    public final InviteMemberPresenter presenter;

    public InviteErrorCallback(InviteMemberPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public final void onError(EHAPIError error) {
        error.toString();
        // The error goes to the presenter with false as the second argument, the same way the team
        // load callbacks report errors.
        presenter.showError(error, false);
    }

    @Override
    public final void onSuccess(Object data) {
        EasyhuntApp.eventBus.post(new InviteSentEvent());
        if (presenter.isAttached()) {
            presenter.hideLoading();
        }
    }

}
