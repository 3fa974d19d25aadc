/*
 * Receives the guest-code list that `GuestCodesPresenter.loadGuestCodes` obtains, either through
 * the network call or directly from the database when offline. It stores the list on the
 * presenter, sorts it in place by end date and redraws it with position 0, which does not scroll.
 * On error it cancels the presenter's list callback and shows the error.
 */
package app.team.guestcodes;

import com.application.hunting.dao.EHGuestCode;
import com.application.hunting.network.error.EHAPIError;

import network.BaseCallback;

import java.util.Collections;
import java.util.List;

public class GuestCodesListCallback extends BaseCallback {

    private final GuestCodesPresenter presenter;

    public GuestCodesListCallback(GuestCodesPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        List<EHGuestCode> guestCodes = (List<EHGuestCode>) object;
        this.presenter.guestCodes = guestCodes;

        Collections.sort(this.presenter.guestCodes, new GuestCodeEndDateComparator());
        this.presenter.updateList(0);
    }

    @Override
    public void onError(EHAPIError error) {
        if (this.presenter.listCallback != null) {
            this.presenter.listCallback.cancel();
        }
        this.presenter.showError(error, false);
    }
}
