/*
 * Holds one tracked dog's position reading together with its bark data. The eighteen persisted
 * fields mirror the columns that EHDogPositionDao writes and reads. A reading can be built empty,
 * from an id, through the full constructor that readEntity uses, or from a DogBarkData sample via
 * fromPathPositionAndDogId. forSending turns the stored values into a TrackerReading. The path
 * list is not among the persisted fields, so the DAO never stores or loads it.
 */
package com.application.hunting.dao;

import app.devices.TrackerReading;

import com.application.hunting.network.model.DogBarkData;
import com.application.hunting.utils.DateFormatUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class EHDogPosition {

    public String getBarkLevel() {
        return barkLevel;
    }

    public void setBarkLevel(String barkLevel) {
        this.barkLevel = barkLevel;
    }

    public String getBarkStatus() {
        return barkStatus;
    }

    public void setBarkStatus(String barkStatus) {
        this.barkStatus = barkStatus;
    }

    public Integer getBarksPerMinute() {
        return barksPerMinute;
    }

    public void setBarksPerMinute(Integer barksPerMinute) {
        this.barksPerMinute = barksPerMinute;
    }

    public String getBarksPerMinuteDisplayValue() {
        return barksPerMinuteDisplayValue;
    }

    public void setBarksPerMinuteDisplayValue(String barksPerMinuteDisplayValue) {
        this.barksPerMinuteDisplayValue = barksPerMinuteDisplayValue;
    }

    public Boolean getSent() {
        return sent;
    }

    public void setSent(Boolean sent) {
        this.sent = sent;
    }

    /**
     * Every field is a boxed type so that a SQL NULL column can round-trip as null: the DAO binds
     * nothing for a null value and reads NULL back as null.
     */
    private Long id;
    private String deviceId;
    private Long dogId;
    private String dogName;
    private Long trackerId;
    private String trackColor;
    private Integer battery;
    private Float degrees;
    private Float speed;
    /**
     * toString treats this as seconds since the epoch, because it multiplies it by 1000 before
     * handing it to DateTime.
     */
    private Long updated;
    /**
     * Stored by the DAO as INTEGER 1 or 0 and read back as true for any non-zero value; sent below
     * is handled the same way.
     */
    private Boolean modified;
    private Double latitude;
    private Double longitude;
    private Integer barksPerMinute;
    private String barksPerMinuteDisplayValue;
    private String barkLevel;
    private String barkStatus;
    private Boolean sent;


    public EHDogPosition() {

    }

    public EHDogPosition(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the Property ordinals in EHDogPositionDao. readEntity passes each
     * column by position, so reordering parameters here would silently swap values there.
     */
    public EHDogPosition(Long id, String deviceId, Long dogId, String dogName, Long trackerId, String trackColor, Integer battery, Float degrees, Float speed, Long updated, Boolean modified, Double latitude, Double longitude, Integer barksPerMinute, String barksPerMinuteDisplayValue, String barkLevel, String barkStatus, Boolean sent) {
        this.id = id;
        this.deviceId = deviceId;
        this.dogId = dogId;
        this.dogName = dogName;
        this.trackerId = trackerId;
        this.trackColor = trackColor;
        this.battery = battery;
        this.degrees = degrees;
        this.speed = speed;
        this.updated = updated;
        this.modified = modified;
        this.latitude = latitude;
        this.longitude = longitude;
        this.barksPerMinute = barksPerMinute;
        this.barksPerMinuteDisplayValue = barksPerMinuteDisplayValue;
        this.barkLevel = barkLevel;
        this.barkStatus = barkStatus;
        this.sent = sent;
    }

    public Long getId() {
        return id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Long getDogId() {
        return dogId;
    }

    public String getDogName() {
        return dogName;
    }

    public Long getTrackerId() {
        return trackerId;
    }

    public String getTrackColor() {
        return trackColor;
    }

    public Integer getBattery() {
        return battery;
    }

    public Float getDegrees() {
        return degrees;
    }

    public Float getSpeed() {
        return speed;
    }

    public Long getUpdated() {
        return updated;
    }

    public Boolean getModified() {
        return modified;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDogId(Long dogId) {
        this.dogId = dogId;
    }

    public void setDogName(String dogName) {
        this.dogName = dogName;

    }

    public void setTrackerId(Long trackerId) {
        this.trackerId = trackerId;

    }

    public void setTrackColor(String trackColor) {
        this.trackColor = trackColor;
    }

    public void setBattery(Integer battery) {
        this.battery = battery;

    }

    public void setDegrees(Float degrees) {
        this.degrees = degrees;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    public void setModified(Boolean modified) {
        this.modified = modified;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Copies only the position and bark values from the sample. id, deviceId, dogName, trackerId,
     * trackColor, battery, degrees, modified and sent stay null, so inserting the result gets a
     * fresh row id and leaves those columns NULL. pathPosition must not be null.
     */
    public static EHDogPosition fromPathPositionAndDogId(Long dogId, DogBarkData pathPosition) {
        EHDogPosition position = new EHDogPosition();
        position.setDogId(dogId);
        position.setSpeed(pathPosition.speed);
        position.setLatitude(pathPosition.latitude);
        position.setLongitude(pathPosition.longitude);
        position.setUpdated(pathPosition.updated);
        position.setBarkLevel(pathPosition.barkLevel);
        position.setBarkStatus(pathPosition.barkStatus);
        position.setBarksPerMinute(pathPosition.barksPerMinute);
        position.setBarksPerMinuteDisplayValue(pathPosition.barksPerMinuteDisplayValue);
        return position;
    }

    /**
     * Passes latitude, longitude, battery, degrees, speed, barksPerMinute and updated
     * positionally, with null as the fourth and fifth arguments. The ids, flags, bark level,
     * status and display value are not carried over.
     */
    public TrackerReading forSending(){
        return new TrackerReading(latitude, longitude, battery, null,
                                  null,degrees, speed, barksPerMinute, updated);
    }

    /**
     * Kept only in memory: the DAO neither binds nor reads it, and this class has no setter for
     * it.
     */
    private List<DogBarkData> path;

    /**
     * True only when path is non-null and holds at least one item.
     */
    public boolean hasPath() {
        return path != null && path.size() > 0;
    }

    public List<DogBarkData> getPath() {
        // For a null path this returns a fresh empty list without storing it, so items added to
        // that result are not kept by this object.
        return path == null ? new ArrayList<>() : path;
    }

    @Override
    public String toString() {
        // Scales seconds to the milliseconds that DateTime expects; for example, updated 90
        // becomes 90000 ms. A null updated throws NullPointerException when it is unboxed, so
        // toString needs a value there.
        DateTime updatedTime = new DateTime(updated * 1000);
        String updatedFormatted = DateFormatUtils.formatDateTime(updatedTime);

        return "id = " + id
                + " | deviceId = " + deviceId
                + " | dogId = " + dogId
                + " | dogName = " + dogName
                + " | trackerId = " + trackerId
                + " | trackColor = " + trackColor
                + " | battery = " + battery
                + " | degrees = " + degrees
                + " | speed = " + speed
                + " | updated = " + updatedFormatted
                + " | modified = " + modified
                + " | latitude = " + latitude
                + " | longitude = " + longitude
                + " | barksPerMinute = " + barksPerMinute
                + " | barksPerMinuteDisplayValue = " + barksPerMinuteDisplayValue
                + " | barkLevel = " + barkLevel
                + " | barkStatus = " + barkStatus
                + " | path.size() = " + (path != null ? path.size() : 0);
    }
}
