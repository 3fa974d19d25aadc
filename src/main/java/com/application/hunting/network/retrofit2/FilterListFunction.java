/*
 * Picks one team out of a switch-team response. The int given at construction and the response's
 * team list go to TeamUtils.findTeamById, and that lookup's result is returned.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.SwitchTeamResponse;
import com.application.hunting.utils.TeamUtils;

import java.util.ArrayList;
import java.util.function.Function;

public final class FilterListFunction implements Function {

    public final int kind;

    public FilterListFunction(int kind1) {
        kind = kind1;
    }

    @Override
    public final Object apply(Object o) {
        SwitchTeamResponse teamResponse = (SwitchTeamResponse) o;
        ArrayList teams = teamResponse.getTeams();
        return TeamUtils.findTeamById(kind, teams);
    }
}
