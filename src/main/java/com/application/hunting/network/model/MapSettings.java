/*
 * Holds one team's map options: a team id, a text code for how stand markers are labelled, a
 * nullable availability flag and an access token.
 */
package com.application.hunting.network.model;

import com.application.hunting.map.enums.StandMarkerTextType;

public class MapSettings {

    private int teamId;
    private String typeStandShow;
    private Boolean pbAvailable;
    private String hereAccessToken;

    public final String getHereAccessToken() {
        return this.hereAccessToken;
    }

    public final Boolean getPbAvailable() {
        return this.pbAvailable;
    }

    /**
     * Parses the stored text on every call through StandMarkerTextType.fromString rather than
     * caching the result.
     */
    public final StandMarkerTextType getStandMarkerTextType() {
        return StandMarkerTextType.fromString(this.typeStandShow);
    }

    @Override
    public final String toString() {
        int teamId = this.teamId;
        String typeStandShow = this.typeStandShow;
        Boolean pbAvailable = this.pbAvailable;
        String hereAccessToken = this.hereAccessToken;
        return "teamId: " + teamId + " | typeStandShow: " + typeStandShow + " | pbAvailable: " + pbAvailable + " | hereAccessToken: " + hereAccessToken + "";
    }
}
