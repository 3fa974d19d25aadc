/*
 * Pairs an id with an owner id, both public and mutable.
 */
package com.application.hunting.network.model;

public class DogOwnerRequest {

    public Long id;
    public Long ownerId;

    public DogOwnerRequest(Long id, Long ownerId) {
        this.id = id;
        this.ownerId = ownerId;
    }
}
