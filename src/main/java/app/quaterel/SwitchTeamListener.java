/*
 * Switches the active team when a team row is picked. A new selection and a reselection both run
 * selectTeam. selectTeam closes any open item form through the event bus, then asks TeamUtils to
 * select the team, with a MapTeamCallback bound to the hosting map activity.
 */
package app.quaterel;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.activities.MapTeamCallback;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.ui.map.menu_forms.SwitchTeamFragment;
import com.application.hunting.utils.TeamUtils;

import androidx.fragment.app.Fragment;

import eventbus.EventHub;
import itemevents.ItemFormClosedEvent;
import app.injection.AppComponent;
import app.map.events.SelectionListener;
import app.map3.MapHost;

import java.util.ArrayList;

public final class SwitchTeamListener implements SelectionListener {
    public final SwitchTeamFragment fragment;
    public final ArrayList teams;

    public SwitchTeamListener(SwitchTeamFragment switchTeamFragment, ArrayList teamList) {
        this.fragment = switchTeamFragment;
        this.teams = teamList;
    }

    public final void selectTeam(int position) {
        UsernameAndPasswordLogin$Response.Team selectedTeam = (UsernameAndPasswordLogin$Response.Team) this.teams.get(position);
        int timeoutMillis = EasyhuntApp.timeoutMillis;
        AppComponent component = AppComponent.getInstance();
        EventHub eventBus = component.getEventBus();
        // The close event is posted before the switch starts, so it goes out even when no team
        // switch follows.
        eventBus.post(new ItemFormClosedEvent());
        Fragment host = this.fragment;
        // The team is switched only when the activity implements MapHost; otherwise the form
        // closes but no team is selected.
        if (host.getActivity() instanceof MapHost) {
            MapHost mapHost = (MapHost) host.getActivity();
            int teamId = selectedTeam.getId();
            // The host activity must also be a MapActivity, or this cast throws
            // ClassCastException.
            MapActivity activity = (MapActivity) mapHost;
            TeamUtils.selectTeam(
                teamId,
                new MapTeamCallback(activity)
            );
        }

    }

    @Override
    public final void onItemSelected(int position) {
        this.selectTeam(position);
    }

    @Override
    public final void onItemReselected(int position) {
        // Tapping the current row runs the whole switch again instead of being ignored.
        this.selectTeam(position);
    }
}
