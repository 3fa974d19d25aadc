/*
 * Holder for one team row. Flipping the switch stores the selection on the bound team and, for an
 * existing tracker, asks the edit fragment to update membership. Tapping the dog-name button opens
 * ZalvoTorDogListFragment for that team by posting a ShowFragmentEvent on the app's event bus.
 * Both handlers read team, which TeamAdapter sets on every bind, and the row's texts are
 * translated once when the holder is created.
 */
package app.map.events;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.network.model.brilario.ZalvoTor;
import com.application.hunting.ui.map.menu_forms.ZalvoTorDogListFragment;
import com.application.hunting.ui.map.menu_forms.EditZalvoTorFragment;

import app.quaterel.EditZalvoTorHolder;
import events.ShowFragmentEvent;

public final class TeamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	public final TeamAdapter adapter;
	public final TextView teamNameView;
	public final Button dogNameButton;
	public final SwitchCompat selectedSwitch;
	public ZalvoTor.Team team;

	public TeamViewHolder(TeamAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		teamNameView = (TextView)view.findViewById(R.id.team_name_text_view);
		dogNameButton = (Button)view.findViewById(R.id.dog_name_button);
		selectedSwitch = (SwitchCompat)view.findViewById(R.id.selected_switch);
		// The dog button may be absent from the layout, and then the row has no click handling.
		if (dogNameButton != null) dogNameButton.setOnClickListener(this);
		adapter.resources.translateViewTree(view);
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The flag is written to the team even without a listener; only the membership update
		// depends on one.
		team.setSelected(isChecked);
		EditZalvoTorHolder listener = adapter.listener;
		if (listener != null) {
			ZalvoTor.Team team = this.team;
			EditZalvoTorFragment fragment = listener.fragment;
			// For a new tracker the change stays on the team object; for an existing one each
			// toggle goes through updateTeamMembership.
			if (!fragment.isNewTracker()) {
				fragment.updateTeamMembership(team);
			}
		}
	}

	@Override
	public final void onClick(View view) {
		if (adapter.listener != null) {
			if (view.getId() == R.id.dog_name_button) {
				EditZalvoTorHolder listener = adapter.listener;
				ZalvoTor.Team team = this.team;
				if (team != null) {
					ZalvoTorDogListFragment fragment = new ZalvoTorDogListFragment();
					Bundle bundle = new Bundle();
					// The team goes in as a Serializable under TEAM_ARG, and the new-tracker flag
					// goes into the bundle returned by getArgumentsBundle under NEW_ZALVOTOR_ARG.
					bundle.putSerializable("TEAM_ARG", team);
					fragment.setArguments(bundle);
					boolean isNew = listener.fragment.isNewTracker();
					fragment.getArgumentsBundle().putBoolean("NEW_ZALVOTOR_ARG", isNew);
					ShowFragmentEvent event = new ShowFragmentEvent(fragment, false);
					EasyhuntApp.eventBus.post(event);

				} else {
					// Reached only when the button is clicked before any bind has set team.
					throw new IllegalArgumentException("Argument 'team' cannot be null");
				}
			}
		}
	}
}
