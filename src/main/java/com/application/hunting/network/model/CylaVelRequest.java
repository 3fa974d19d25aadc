/*
 * Bundles an id with a text, set once and read by no getter.
 */
package com.application.hunting.network.model;

public class CylaVelRequest {

    private Long id;
    private String text;

    public CylaVelRequest(Long id, String text) {
        this.id = id;
        this.text = text;
    }
}
