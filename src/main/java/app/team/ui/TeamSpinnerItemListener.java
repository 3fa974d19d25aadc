/*
 * Turns a spinner selection into a team switch. The selected position indexes the presenter's team
 * list, and any switch still in progress is cancelled. A new callback is then stored as pending,
 * loading is shown, and the switch is requested for the chosen team id.
 */
package app.team.ui;

import android.view.View;
import android.widget.AdapterView;

import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.team.TeamFragment;
import com.application.hunting.utils.TeamUtils;

public final class TeamSpinnerItemListener implements AdapterView.OnItemSelectedListener {

    public final TeamFragment fragment;

    public TeamSpinnerItemListener(TeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
        TeamFragment fragment = this.fragment;
        // The fragment's teamAdapter field holds the presenter; the position must be within its
        // teams list, whose elements are login-response teams.
        int selectedTeamId = ((UsernameAndPasswordLogin$Response.Team) fragment.teamAdapter.teams.get(position)).getId();
        TeamPresenter presenter = fragment.teamAdapter;
        // Cancel a team switch that is still running before starting a new one
        if (presenter.pendingSwitch != null) {
            presenter.pendingSwitch.cancel();
            presenter.pendingSwitch = null;
        }
        presenter.pendingSwitch = new TeamSwitchCallback(presenter);
        presenter.showLoading();
        TeamUtils.selectTeam(selectedTeamId, presenter.pendingSwitch);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
