/*
 * Stores the team list from a SwitchTeamResponse and selects the team matching teamId. The teams
 * are serialised to JSON under teamsPref. Then either the matched team is saved as selected, or
 * the stored team id and the preferences tied to a team are cleared. Finally the message counters
 * are reset and reloaded from the response.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.PreferenceRemover;
import com.application.hunting.network.model.SwitchTeamResponse;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.utils.TeamUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.hunting.messaging.MessageCounters;

public final class SaveTeamsRunnable implements Runnable {
    public final SwitchTeamResponse item;
    public final int teamId;

    public SaveTeamsRunnable(SwitchTeamResponse item, int teamId) {
        this.item = item;
        this.teamId = teamId;
    }

    @Override
    public final void run() {
        Gson gson;
        String str;
        UsernameAndPasswordLogin$Response.Team team;
        ArrayList<UsernameAndPasswordLogin$Response.Team> teams = this.item.getTeams();
        if (teams != null) {
            gson = new Gson();
            str = gson.toJson(teams);
        } else {
            // A null team list is stored as an empty string rather than JSON, so anything reading
            // teamsPref meets either form.
            str = "";
        }
        AppPreferences.prefs.edit().putString("teamsPref", str).apply();
        // The same list that was just stored is searched. If teamId has no match, the else branch
        // runs and removes the team id, name, premium flag, guest role and user role, so no stale
        // team stays selected.
        team = TeamUtils.findTeamById(this.teamId, teams);
        if (team != null) {
            TeamUtils.saveSelectedTeam(team);
        } else {
            AppPreferences.clearTeamId();
            PreferenceRemover.removeValue(AppPreferences.prefs, "teamNamePref");
            PreferenceRemover.removeValue(AppPreferences.prefs, "userIsPremiumPref");
            PreferenceRemover.removeValue(AppPreferences.prefs, "hasGuestRolePref");
            PreferenceRemover.removeValue(AppPreferences.prefs, "userRolePref");
        }
        // getMsgcounters() never returns null; the counters are reset before loading from it.
        this.item.getMsgcounters();
        MessageCounters.reset(true).loadCounters(this.item.getMsgcounters());
    }
}
