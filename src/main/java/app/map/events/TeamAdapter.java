/*
 * RecyclerView adapter for the teams of a ZalvoTor. Each row shows the team name, the dog's name
 * or a translated not-selected text, and a selection switch. Binding detaches the switch listener
 * before setting the checked state, so the programmatic change never reaches TeamViewHolder's
 * onCheckedChanged; it reattaches the holder afterwards. A basic team's switch is always shown off
 * and disabled. Any other team can be toggled when the edit fragment is for a new tracker or the
 * login manager reports being online.
 */
package app.map.events;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.network.model.brilario.ZalvoTor;

import java.util.List;

import app.injection.AppComponent;
import app.login.NetworkLoginManager;
import app.quaterel.EditZalvoTorHolder;
import app.strings.TranslationManager;

public final class TeamAdapter extends RecyclerView.Adapter {
	public final TranslationManager resources = AppComponent.getInstance().translationManagerProvider.get();
	public final EditZalvoTorHolder listener;
	/**
	 * Translated once, at construction.
	 */
	public final String notSelectedText;
	public int layoutId = R.layout.item_zalvotor_team;
	public List<ZalvoTor.Team> teams;

	public TeamAdapter(List<ZalvoTor.Team> teams, EditZalvoTorHolder listener) {
		// resources is already set here, because field initializers run before the constructor
		// body.
		notSelectedText = resources.translateResource(R.string.text_not_selected);
		this.teams = teams;
		this.listener = listener;
	}

	@Override
	public final int getItemCount() {
		// A null team list shows no rows.
		return teams != null ? teams.size() : 0;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		TeamViewHolder vh = (TeamViewHolder)holder;
		ZalvoTor.Team team = teams.get(position);
		vh.team = team;
		String teamName = team.getTeamName();
		vh.teamNameView.setText(teamName);
		if (vh.dogNameButton != null) {
			vh.dogNameButton.setText(team.getDogId() != null ? team.getDogName() : notSelectedText);
		}
		SwitchCompat selectedSwitch = vh.selectedSwitch;
		selectedSwitch.setOnCheckedChangeListener(null);
		selectedSwitch.setChecked(team.isSelected() && !team.isBasic());
		boolean enabled = false;
		if (!team.isBasic()) {
			// && binds tighter than ||, so this reads as (listener set and new tracker) or online;
			// being online alone enables the switch, even without a listener.
			if (listener != null && listener.fragment.isNewTracker() || NetworkLoginManager.getInstance().isOnline()) {
				enabled = true;
			}
		}
		selectedSwitch.setEnabled(enabled);
		selectedSwitch.setOnCheckedChangeListener(vh);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
		return new TeamViewHolder(this, view);
	}
}
