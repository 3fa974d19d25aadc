/*
 * Reads and writes the user's team selection in shared preferences. The team list is stored as
 * JSON under teamsPref and is parsed on every getTeams call, and the current team is found by the
 * stored team id. Selecting a team goes to the sync manager when online. Offline, it resolves the
 * team from the stored list and either saves its id, name, premium flag and role or clears them.
 * buildTeamTitle formats a team name with an optional offline warning line.
 */
package com.application.hunting.utils;

import app.hunting.messaging.MessageCounters;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import app.login.NetworkLoginManager;
import app.strings.TranslationManager;
import app.text.CharSequenceUtils;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.PreferenceRemover;
import com.application.hunting.R;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response.Team;
import com.application.hunting.network.model.feed.NewMember$UserRole;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import network.BaseCallback;

public abstract class TeamUtils {

    //the result can be null
    public static Team findTeamById(int teamId, ArrayList<Team> teams) {
        // A null list gives null. Null entries are skipped, and the first team with a matching id
        // wins.
        if (teams == null) return null;
        for (Team team: teams) {
            if (team != null && team.getId() == teamId) return team;
        }
        return null;
    }

    public static Team getCurrentTeam() {
        // Parses the stored list again on every call, so the result is null when the stored id is
        // not in that list.
        return TeamUtils.findTeamById(AppPreferences.getTeamId(), getTeams());
    }

    public static SpannableStringBuilder buildTeamTitle(Team team) {
        String teamName = team.getName();
        SpannableStringBuilder teamTitleBuilder = new SpannableStringBuilder(teamName);
        boolean networkPaused = NetworkLoginManager.getInstance().paused.get();
        boolean teamIsAvailableOffline = team.isAvailableOffline();
        String errorText;
        // The warning line is added only while network login is paused and the team is not
        // available offline.
        if (networkPaused && !teamIsAvailableOffline) {
            TranslationManager resourceHelper = TranslationManager.getInstance();
            errorText = resourceHelper.translateResource(R.string.text_not_available_offline);
        } else {
            errorText = "";
        }
        if (CharSequenceUtils.isNotEmpty(errorText)) {
            teamTitleBuilder.append("\n");
            // The spans cover only the appended warning, not the name or the line break. Exclusive
            // bounds keep text appended later from taking the style.
            int errorTextStart = teamTitleBuilder.length();
            teamTitleBuilder.append(errorText);
            int errorTextEnd = teamTitleBuilder.length();
            //Set the smaller text size
            teamTitleBuilder.setSpan(new RelativeSizeSpan(0.875f), errorTextStart, errorTextEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //Set the orange text color
            teamTitleBuilder.setSpan(new ForegroundColorSpan(EasyhuntApp.appContext.getColor(R.color.eh_map_orange)), errorTextStart, errorTextEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return teamTitleBuilder;
    }

    public static ArrayList<Team> filterPremiumTeams(ArrayList<Team> teams) {
        ArrayList<Team> premiumTeams = new ArrayList<>();
        if (teams == null) return premiumTeams;
        for (Team team: teams) {
            // Filters with isPremiumTeam, not isRealPremiumTeam. A null list gives an empty list,
            // while a null entry would throw.
            if (team.isPremiumTeam()) premiumTeams.add(team);
        }
        return premiumTeams;
    }

    //If teams null -> return teams is empty list
    public static ArrayList<Team> getTeams() {
        String teamsPrefValue = AppPreferences.prefs.getString("teamsPref", "");
        Type teamListType = new TeamListTypeToken().getType();
        Gson gson = new Gson();
        ArrayList<Team> teams = gson.fromJson(teamsPrefValue, teamListType);
        // Whenever Gson yields null, as it does for JSON null, callers still get an empty list.
        return teams != null ? teams : new ArrayList<>();
    }

    public static void saveSelectedTeam(Team selectedTeam) {
        //Save the current teamId
        Integer currentTeamId = AppPreferences.getTeamId();
        // The old id must be saved before teamIdPref is overwritten below. It is stored as a long,
        // while teamIdPref is stored as an int.
        AppPreferences.getPreferences().edit().putLong("prevTeamId", currentTeamId).apply();
        //Save the user's current selected teamId
        int teamId = selectedTeam.getId();
        AppPreferences.getPreferences().edit().putInt("teamIdPref", teamId).apply();
        //Save the user's current selected teamName
        String teamName = selectedTeam.getName();
        AppPreferences.prefs.edit().putString("teamNamePref", teamName).apply();
        //Save if the user's current selected team is Premium
        boolean isPremium = selectedTeam.isPremiumTeam();
        AppPreferences.prefs.edit().putBoolean("userIsPremiumPref", isPremium).apply();
        //Save the user's current selected team role, if available
        if (selectedTeam.getRoles() != null && !selectedTeam.getRoles().isEmpty()) {
            //Check if the user has ROLE_GUEST in this team
            boolean hasGuestRole = selectedTeam.getRoles().contains(NewMember$UserRole.ROLE_GUEST.name());
            // Guest status is true if any role string equals the name ROLE_GUEST, wherever it sits
            // in the list.
            AppPreferences.prefs.edit().putBoolean("hasGuestRolePref", hasGuestRole).apply();
            //Save the first user role
            NewMember$UserRole userRole = NewMember$UserRole.toUserRole((String) selectedTeam.getRoles().get(0));
            // Only the first role in the list is stored, after conversion by toUserRole.
            AppPreferences.prefs.edit().putString("userRolePref", userRole.toString()).apply();
        } else {
            // With no roles, both role preferences are removed so that values from the previously
            // selected team do not remain.
            PreferenceRemover.removeValue(AppPreferences.prefs, "hasGuestRolePref");
            PreferenceRemover.removeValue(AppPreferences.prefs, "userRolePref");
        }
    }

    public static void selectTeam(int teamId, BaseCallback teamSelectCallback) {
        if (NetworkLoginManager.getInstance().isOnline()) {
            // Online, the sync manager performs the switch and reports to the callback, and this
            // method saves nothing itself.
            EasyhuntApp.syncManager.selectTeam(teamId, teamSelectCallback);
        } else {
            Team selectedTeam = findTeamById(teamId, getTeams());
            if (selectedTeam != null) {
                saveSelectedTeam(selectedTeam);
                // As after an online switch, the stored counters are read for the team now chosen.
                MessageCounters.getInstance().loadCounters(MessageCounters.getInstance().counterPref);
            } else {
                // An unknown id clears the team id and the name, premium and role preferences,
                // while prevTeamId is left untouched.
                AppPreferences.clearTeamId();
                PreferenceRemover.removeValue(AppPreferences.prefs, "teamNamePref");
                PreferenceRemover.removeValue(AppPreferences.prefs, "userIsPremiumPref");
                PreferenceRemover.removeValue(AppPreferences.prefs, "hasGuestRolePref");
                PreferenceRemover.removeValue(AppPreferences.prefs, "userRolePref");
            }
            // Both offline branches report success, passing null when the team was not found, so
            // the callback must accept null.
            teamSelectCallback.onSuccess(selectedTeam);
        }
    }
}
