/*
 * Lists teams as check boxes and remembers which team ids are checked. Each box has two listeners.
 * The adapter's checked-change listener keeps checkedTeamIds in step, so a recycled row is bound
 * with the right state. TeamViewHolder's click listener updates the search presenter's team
 * filter. Boxes are enabled only while NetworkLoginManager reports online.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

import app.syledor.conversation.UserPickerHolder;
import app.injection.AppComponent;
import app.login.NetworkLoginManager;
import app.map.events.LayoutUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TeamAdapter extends RecyclerView.Adapter {

    public final UserPickerHolder listener;
    /**
     * May be null, in which case no rows are shown. Elements must be
     * UsernameAndPasswordLogin$Response.Team.
     */
    public ArrayList teams = null;

    /**
     * Ids of checked teams; onBindViewHolder restores each row's check state from this set,
     * because a recycled holder still shows the previous row's box state.
     */
    private final Set<Object> checkedTeamIds = new HashSet<>();

    public TeamAdapter(ArrayList list, UserPickerHolder holder) {

        AppComponent.getInstance();

        teams = list;
        listener = holder;
    }

    @Override
    public final int getItemCount() {

        List data = this.teams;
        return data != null ? data.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        TeamViewHolder holder;
        UsernameAndPasswordLogin$Response.Team team;

        holder = (TeamViewHolder) viewHolder;

        team = (UsernameAndPasswordLogin$Response.Team) teams.get(position);

        holder.checkBox.setText(team.getName());
        // Re-evaluated on every bind, so a row's enabled state reflects connectivity when it was
        // last bound.
        holder.checkBox.setEnabled(NetworkLoginManager.getInstance().isOnline());
        // teamId must be set before setChecked, because setChecked can fire the checked-change
        // listener, which adds or removes holder.teamId. With a stale id it would change another
        // team's entry. With the new id the call only adds an id already present or removes one
        // already absent.
        holder.teamId = team.getId();
        holder.checkBox.setChecked(checkedTeamIds.contains(team.getId()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        TeamViewHolder holder;
        View inflater;

        inflater = LayoutUtils.inflateLayout(parent, R.layout.syledor_team_item, parent, false);

        holder = new TeamViewHolder(inflater);

        holder.listenerRef = new WeakReference<>(listener);
        holder.checkBox = (CheckBox) inflater.findViewById(R.id.team_check_box);
        // Fires both on user taps and on setChecked during binding.
        holder.checkBox.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                checkedTeamIds.add(holder.teamId);
            } else {
                checkedTeamIds.remove(holder.teamId);
            }
        });
        holder.checkBox.setOnClickListener(holder);

        return holder;
    }
}
