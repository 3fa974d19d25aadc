/*
 * Debounced click adapter shared by two screens, with clickType choosing which fragment handles
 * the click.
 */
package team.presenters;

import android.view.View;

import app.map.BaseMapFragment;

import com.application.hunting.team.members.TeamMembersFragment;
import com.application.hunting.team.reports.TodayReportListFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class TeamListClickAdapter extends DebouncingOnClickListener {

    public final int clickType;
    public final BaseMapFragment fragment;

    public TeamListClickAdapter(BaseMapFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        // Type 0 calls TeamMembersFragment.onClick, and any other value goes to
        // TodayReportListFragment.onButtonClick. The fragment passed in must be of the matching
        // class, or the cast throws ClassCastException.
        switch (clickType) {
            case 0:
                ((TeamMembersFragment) fragment).onClick(view);
                break;
            default:
                ((TodayReportListFragment) fragment).onButtonClick(view);
                break;
        }
    }

}
