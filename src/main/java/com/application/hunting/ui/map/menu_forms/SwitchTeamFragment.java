/*
 * Shows the teams returned by TeamUtils.getTeams, filtered by TeamUtils.filterPremiumTeams and
 * sorted with TeamPremiumNameComparator, in a single-column list. The team whose id matches
 * AppPreferences.getTeamId is preselected. onViewCreated binds the views through ButterKnife,
 * builds the list, then registers events. onConnectivityChanged rebuilds the list from scratch.
 * onDestroy unregisters events and releases the binding.
 */
package com.application.hunting.ui.map.menu_forms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.utils.TeamPremiumNameComparator;
import com.application.hunting.utils.TeamUtils;

import app.map.BaseMapFragment;
import app.map.events.SelectionListAdapter;
import app.quaterel.SwitchTeamListener;
import app.quaterel.TeamAdapter;
import app.ui.dialogs.RecyclerLayoutHelper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Switches team.
 */
public class SwitchTeamFragment extends BaseMapFragment {
    /**
     * Assigned by SwitchTeamFragment_ViewBinding during ButterKnife.bind and nulled again on
     * unbind.
     */
    @BindView(R.id.teams_recycler_view)
    RecyclerView teamsRecyclerView;

    /**
     * Set in onViewCreated; onDestroy calls unbind on it directly.
     */
    public Unbinder unbinder;

    /**
     * Loads team list
     */
    public final void loadTeams() {

        ArrayList<UsernameAndPasswordLogin$Response.Team> teams = TeamUtils.filterPremiumTeams(TeamUtils.getTeams());
        Collections.sort(teams, new TeamPremiumNameComparator());

        int selectedTeamId = AppPreferences.getTeamId();
        // If the list is empty or no team has the stored id, the selection stays at index 0.
        int selectedIndex = 0;

        for (UsernameAndPasswordLogin$Response.Team t : teams) {
            if (t.getId() == selectedTeamId) {
                selectedIndex = teams.indexOf(t);
                break;
            }
        }

        // The adapter and the SwitchTeamListener get the same sorted list instance along with this
        // fragment.
        final SelectionListAdapter teamsAdapter = new TeamAdapter(teams, selectedIndex, new SwitchTeamListener(SwitchTeamFragment.this, teams));

        teamsAdapter.delimiterVisible = true;

        // teamsRecyclerView must already be bound here, so loadTeams only works after
        // ButterKnife.bind in onViewCreated.
        RecyclerLayoutHelper.setupLinearLayout(1, teamsRecyclerView);
        teamsRecyclerView.setAdapter(teamsAdapter);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_switch_team,
                container,
                false);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterEvents();
        unbinder.unbind();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ButterKnife builds a SwitchTeamFragment_ViewBinding, which fills teamsRecyclerView and
        // puts a click listener on the root layout.
        unbinder = ButterKnife.bind(this, view);

        loadTeams();

        registerEvents();
    }

    @OnClick
    public void onButtonClick(View view) {
    }

    @Override
    public final void onConnectivityChanged(boolean available) {
        // A fresh list, selection and adapter replace the previous ones each time connectivity
        // changes.
        loadTeams();
    }
}
