/*
 * Runnable that gives the fragment's team spinner a fresh selection listener, so choosing a team
 * starts a switch.
 */
package app.team.ui;

import com.application.hunting.team.TeamFragment;

public final class TeamSpinnerSetupTask implements Runnable {

    public final TeamFragment fragment;

    public TeamSpinnerSetupTask(TeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.teamSpinner.setOnItemSelectedListener(new TeamSpinnerItemListener(fragment));
    }
}
