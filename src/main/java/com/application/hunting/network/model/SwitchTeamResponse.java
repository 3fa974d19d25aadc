/*
 * Holds team data (file server URL, team id and name, role names, message counters and a list of
 * UsernameAndPasswordLogin$Response.Team entries), read through a few getters and toString.
 */
package com.application.hunting.network.model;

import app.model.FeedStatus;

import java.util.ArrayList;

public class SwitchTeamResponse {

    private String fileServerUrl;
    private int teamId;
    private ArrayList<String> roles;
    private FeedStatus msgcounters;
    private String teamName;
    private ArrayList<UsernameAndPasswordLogin$Response.Team> teams;

    public final FeedStatus getMsgcounters() {
        // Creates and keeps an empty FeedStatus on the first read when none was set, so this
        // getter never returns null and later calls get the same object.
        if (this.msgcounters == null) {
            this.msgcounters = new FeedStatus();
        }
        return this.msgcounters;
    }

    /**
     * Raw list of UsernameAndPasswordLogin$Response.Team entries. It is not defaulted, so it may
     * be null.
     */
    public final ArrayList getTeams() {
        return this.teams;
    }

    @Override
    public final String toString() {
        String result = String.format("teamId: %d | teamName: %s | fileServerUrl: %s | roles: %s | teams: %s | msgcounters: %s", this.teamId, this.teamName, this.fileServerUrl, this.roles, this.teams, this.msgcounters);
        return result;
    }
}
