/*
 * Hands the team from a successful request straight to the map activity's team switch; failures
 * are left to the base callback.
 */
package com.application.hunting.activities;

import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

import network.BaseCallback;

public final class MapTeamCallback extends BaseCallback<UsernameAndPasswordLogin$Response.Team> {

    public final MapActivity activity;

    public MapTeamCallback(MapActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(UsernameAndPasswordLogin$Response.Team team) {
        activity.switchTeam(team);
    }
}
