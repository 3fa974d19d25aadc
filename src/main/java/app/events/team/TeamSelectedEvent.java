package app.events.team;

import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

/**
 * Posted when a team is picked in the team list of the login screen.
 */
public final class TeamSelectedEvent {

    /**
     * The picked team.
     */
    public UsernameAndPasswordLogin$Response.Team team;
}
