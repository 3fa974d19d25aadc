/*
 * Stores a latitude and longitude pair as package-visible doubles.
 */
package com.application.hunting.network.model;

public class LatLng2 {
    double latitude;
    double longitude;

    public LatLng2(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
