/*
 * Delivers the own-dog list request result to its presenter; a success replaces the presenter's
 * dog list and redraws the adapter.
 */
package app.quaterel;

import network.BaseCallback;

import com.application.hunting.dao.EHDog;
import com.application.hunting.network.error.EHAPIError;

import java.util.List;

public final class OwnDogListCallback extends BaseCallback
{
    public final OwnDogListPresenter presenter;

	public OwnDogListCallback(OwnDogListPresenter ownDogListPresenter)
    {
        super(null);
        presenter = ownDogListPresenter;
	}
	
	public final void onError(EHAPIError error) {
        // The presenter's current callback, normally this one, is cancelled before the error is
        // shown.
        BaseCallback callback = presenter.callback;
        if(callback != null) {
            callback.cancel();
        }

        presenter.showError(error, false);
	}
	
	public final void onSuccess(Object obj) {
        // Unchecked cast; the result is taken to be a list of EHDog.
        presenter.dogList = (List<EHDog>) obj;
        presenter.refreshDogList();
	}
}
