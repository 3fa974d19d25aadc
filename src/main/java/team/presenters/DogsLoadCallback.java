/*
 * Receives the team dog list for TeamMembersPresenter. It stores the list and sets the dogs flag,
 * so the presenter renders once members are loaded as well.
 */
package team.presenters;

import network.BaseCallback;

import com.application.hunting.dao.EHDog;
import com.application.hunting.network.error.EHAPIError;

import java.util.List;

/**
 * Api network request for loading the team's dogs
 */
public final class DogsLoadCallback extends BaseCallback {

    public final TeamMembersPresenter presenter;

    public DogsLoadCallback(TeamMembersPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public final void onError(EHAPIError error) {
        TeamMembersPresenter presenter = this.presenter;
        // Any failure cancels both the member and dog requests and shows the error; dogsLoaded
        // stays false, so the lists are not rendered.
        presenter.cancelRequests();
        presenter.showError(error, false);
    }

    @Override
    public final void onSuccess(Object data) {
        TeamMembersPresenter presenter = this.presenter;
        // The unchecked cast expects a List of EHDog; when offline, the presenter passes an empty
        // list here.
        presenter.dogs = (List<EHDog>) data;
        presenter.dogsLoaded = true;
        presenter.showIfLoaded();
    }

}
