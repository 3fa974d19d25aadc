/*
 * Captures the generic type ArrayList of Team so Gson can rebuild the stored team list in
 * TeamUtils.getTeams.
 */
package com.application.hunting.utils;

import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class TeamListTypeToken extends TypeToken<ArrayList<UsernameAndPasswordLogin$Response.Team>> {
    public TeamListTypeToken() {}
}
