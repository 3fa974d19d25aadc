/*
 * Turns each UsernameAndPasswordLogin$Response.Team into a selection row. The title comes from
 * TeamUtils.buildTeamTitle, and the text is black for premium teams and gray for all others.
 */
package app.quaterel;

import android.text.SpannableStringBuilder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.utils.TeamUtils;

import app.map.events.SelectionListAdapter;
import app.map.events.SelectionListener;
import app.map.events.SelectionRow;

import java.util.List;

public final class TeamAdapter extends SelectionListAdapter {

    public TeamAdapter(List items, int selectedPosition, SelectionListener listener) {
        super(items, selectedPosition, listener);
    }

    @Override
    public final SelectionRow createRow(Object item) {
        UsernameAndPasswordLogin$Response.Team team = (UsernameAndPasswordLogin$Response.Team) item;
        SpannableStringBuilder title = TeamUtils.buildTeamTitle(team);
        // Gray only marks a team that is not premium; the two-argument SelectionRow gets no
        // enabled flag, so those rows are not disabled here.
        int textColor = team.isPremiumTeam() ? R.color.black : R.color.gray;
        int color = EasyhuntApp.appContext.getColor(textColor);
        return new SelectionRow(title, Integer.valueOf(color));
    }
}
