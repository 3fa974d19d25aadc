/*
 * Holds one reading of a dog's position, speed and barking rate, level and status as public
 * fields.
 */
package com.application.hunting.network.model;

public class DogBarkData {
    public Long updated;

    public Double latitude;
    public Double longitude;
    public Float speed;

    public Integer barksPerMinute;
    public String barksPerMinuteDisplayValue;

    public String barkStatus;
    public String barkLevel;
}
