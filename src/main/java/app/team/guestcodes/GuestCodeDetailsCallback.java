/*
 * Finishes a guest-code details request. Success hides the loading indicator and posts a
 * `GuestCodeEvent` carrying the presenter's guest code id, letting `GuestCodesPresenter` rebuild
 * its list. An error goes to the presenter's error display.
 */
package app.team.guestcodes;

import com.application.hunting.network.error.EHAPIError;

import dao.GuestCodeEvent;
import network.BaseCallback;

public class GuestCodeDetailsCallback extends BaseCallback {

    private final GuestCodeDetailsPresenter presenter;

    public GuestCodeDetailsCallback(GuestCodeDetailsPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        presenter.hideLoading();
        this.presenter.registry.post(new GuestCodeEvent(presenter.guestCodeId));
    }

    @Override
    public void onError(EHAPIError error) {
        this.presenter.showError(error, false);
    }
}
