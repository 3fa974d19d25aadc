/*
 * Holds one game entry of a hunting report, meaning the sixteen values taken by the long
 * constructor plus two more that are only set through setters, and derives display values from
 * them. getItemType classifies the type string, and getTypeString and getImageIdentifier both
 * switch on its result to choose a translated title and a drawable, so a new kind needs handling
 * in all three methods. getImageURL builds a URL from the image value through ImageUrlHelper, or
 * gives null when there is no image.
 */
package com.application.hunting.dao;

import android.text.TextUtils;

import com.application.hunting.R;
import com.application.hunting.team.reports.helpers.HuntingReportHelper$ReportItemType;

import app.strings.TranslationManager;

import images.ImageUrlHelper;

/**
 * Shot, observed or not found game of a hunting report. lat and lon are kept as text. creatingId
 * and imageUriString are not stored: they mark an item, and its local photo, before the item is
 * uploaded.
 */
public class EHHuntingReportItem {

    private Long id;
    private Long reportId;
    private String animalCode;
    /**
     * Raw kind code read by getItemType: only the exact strings OBSERVATION and NOTFOUND_GAME are
     * recognized, so null, an empty string or a different letter case all count as a shot.
     */
    private String type;
    private String direction;
    private Long num;
    private Long numTines;
    private String person;
    private String dog;
    private String stand;
    private String lat;
    private String lon;
    private String weight;
    private String time;
    private String comment;
    /**
     * Image value of the uploaded photo; getImageURL treats null and an empty string the same way,
     * as no photo.
     */
    private String image;

    /**
     * Not a constructor parameter, so it stays null for items created through the sixteen-argument
     * constructor until a setter fills it.
     */
    private Long creatingId;
    private String imageUriString;

    public EHHuntingReportItem() {
    }

    /**
     * Takes the sixteen stored values in field order; creatingId and imageUriString are left null.
     */
    public EHHuntingReportItem(Long id, Long reportId, String animalCode, String type, String direction, Long num, Long numTines, String person, String dog, String stand, String lat, String lon, String weight, String time, String comment, String image) {
        this.id = id;
        this.reportId = reportId;
        this.animalCode = animalCode;
        this.type = type;
        this.direction = direction;
        this.num = num;
        this.numTines = numTines;
        this.person = person;
        this.dog = dog;
        this.stand = stand;
        this.lat = lat;
        this.lon = lon;
        this.weight = weight;
        this.time = time;
        this.comment = comment;
        this.image = image;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public String getAnimalCode() {
        return animalCode;
    }

    public void setAnimalCode(String animalCode) {
        this.animalCode = animalCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public Long getNum() {
        return num;
    }

    public void setNum(Long num) {
        this.num = num;
    }

    public Long getNumTines() {
        return numTines;
    }

    public void setNumTines(Long numTines) {
        this.numTines = numTines;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getDog() {
        return dog;
    }

    public void setDog(String dog) {
        this.dog = dog;
    }

    public String getStand() {
        return stand;
    }

    public void setStand(String stand) {
        this.stand = stand;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Long getCreatingId() {
        return creatingId;
    }

    public void setCreatingId(Long creatingId) {
        this.creatingId = creatingId;
    }

    public String getImageUriString() {
        return imageUriString;
    }

    public void setImageUriString(String imageUriString) {
        this.imageUriString = imageUriString;
    }

    /** OBSERVATION and NOTFOUND_GAME map to their own kinds; any other type is a shot. */
    public HuntingReportHelper$ReportItemType getItemType() {
        // The constant is the receiver of equals, so a null type does not throw and falls through
        // to the shot case.
        if ("OBSERVATION".equals(type)) {
            return HuntingReportHelper$ReportItemType.HUNT_ITEM_OBSERVED;
        }
        if ("NOTFOUND_GAME".equals(type)) {
            return HuntingReportHelper$ReportItemType.HUNT_ITEM_NOT_FOUND_GAME;
        }
        return HuntingReportHelper$ReportItemType.HUNT_ITEM_SHOT;
    }

    /** Translated name of the item's kind, the same titles the item form offers. */
    public String getTypeString() {
        // Asks the TranslationManager instance on each call, so the title follows whatever
        // translation that manager returns at that moment.
        switch (getItemType()) {
            case HUNT_ITEM_OBSERVED:
                return TranslationManager.getInstance().translateResource(R.string.observation);
            case HUNT_ITEM_NOT_FOUND_GAME:
                return TranslationManager.getInstance().translateResource(R.string.not_found_game);
            default:
                return TranslationManager.getInstance().translateResource(R.string.shot_game);
        }
    }

    /** Icon of the item's kind, the same ones the map uses for items without a direction. */
    public int getImageIdentifier() {
        // The default branch covers HUNT_ITEM_SHOT and any other constant getItemType could
        // return.
        switch (getItemType()) {
            case HUNT_ITEM_OBSERVED:
                return R.drawable.eye_orange;
            case HUNT_ITEM_NOT_FOUND_GAME:
                return R.drawable.crosshair_red;
            default:
                return R.drawable.crosshair_orange;
        }
    }

    /** URL of the uploaded photo, or null when the item has none. */
    public String getImageURL() {
        // isEmpty is true for both null and an empty string, so neither reaches ImageUrlHelper.
        if (TextUtils.isEmpty(image)) {
            return null;
        }
        return ImageUrlHelper.getImageUrl(image, "");
    }
}
