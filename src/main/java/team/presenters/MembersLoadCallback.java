/*
 * Receives the team user list for TeamMembersPresenter and splits it into members and guests. It
 * then marks members as loaded and lets the presenter render once dogs are loaded too.
 */
package team.presenters;

import network.BaseCallback;

import com.application.hunting.dao.EHUser;
import com.application.hunting.network.error.EHAPIError;

import java.util.ArrayList;
import java.util.List;

public final class MembersLoadCallback extends BaseCallback {

    public final TeamMembersPresenter presenter;

    public MembersLoadCallback(TeamMembersPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public final void onError(EHAPIError error) {
        TeamMembersPresenter presenter = this.presenter;
        // A failure cancels both requests and shows the error; membersLoaded stays false, so
        // nothing is rendered.
        presenter.cancelRequests();
        presenter.showError(error, false);
    }

    @Override
    public final void onSuccess(Object result) {
        List<EHUser> data = (List<EHUser>) result;
        TeamMembersPresenter presenter = this.presenter;
        // Fresh lists replace the old ones on each success, so repeated loads do not accumulate
        // duplicates.
        presenter.members = new ArrayList<>();
        presenter.guests = new ArrayList<>();
        for (EHUser element : data) {
            // Users with the guest role go to the guests list; every other user, whatever the
            // role, counts as a member.
            if (element.hasGuestRole()) {
                presenter.guests.add(element);
            } else {
                presenter.members.add(element);
            }
        }
        presenter.membersLoaded = true;
        presenter.showIfLoaded();
    }
}
