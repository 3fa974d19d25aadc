/*
 * Carries a team's id, name and nullable visibility flag and converts them into a ZalvoTor.Team.
 */
package com.application.hunting.network.model.brilario;

public class TeamInfo {
    private Long teamId;

    private String teamName;

    private Boolean isVisible;

    public TeamInfo(Long teamId, String teamName, Boolean isVisible) {
        this.teamId = teamId;
        this.teamName = teamName;
        this.isVisible = isVisible;
    }

    public final Boolean getVisible() {
        return this.isVisible;
    }

    public final Long getTeamId() {
        return this.teamId;
    }

    /**
     * A null visibility becomes false, and the third Team argument is always false.
     */
    public final ZalvoTor.Team toTeam() {
        return new ZalvoTor.Team(this.teamId, this.teamName, false, this.isVisible != null ? this.isVisible.booleanValue() : false);
    }
}
