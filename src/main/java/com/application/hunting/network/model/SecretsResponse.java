/*
 * Pairs two map service access tokens. The constructor sets only the Mapbox one, so the HERE token
 * stays null unless filled reflectively, and toString prints both.
 */
package com.application.hunting.network.model;

public class SecretsResponse {

    private String mapboxAccessToken;
    private String hereAccessToken;

    public SecretsResponse(String mapboxAccessToken) {
        this.mapboxAccessToken = mapboxAccessToken;
    }

    public final String getHereAccessToken() {
        return this.hereAccessToken;
    }

    public final String getMapboxAccessToken() {
        return this.mapboxAccessToken;
    }

    @Override
    public final String toString() {
        String mapboxAccessToken = this.mapboxAccessToken;
        String hereAccessToken = this.hereAccessToken;
        return "mapboxAccessToken: " + mapboxAccessToken + " | hereAccessToken: " + hereAccessToken + "";
    }
}
