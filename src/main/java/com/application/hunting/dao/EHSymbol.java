package com.application.hunting.dao;

import android.text.TextUtils;

import images.ImageUrlHelper;

/**
 * Symbol placed on a team map: a type (which picks the icon), a name, a description and an
 * optional photo, at a point in Web Mercator metres. Request is the body sent when a symbol
 * is created or changed.
 */
public class EHSymbol {

    private Long id;
    private String type;
    private String name;
    private String description;
    private Double latitude;
    private Double longitude;
    private Long updated;
    private String imageFilename;
    private Long teamId;

    public EHSymbol() {
    }

    public EHSymbol(Long id) {
        this.id = id;
    }

    public EHSymbol(Long id, String type, String name, String description, Double latitude, Double longitude, Long updated, String imageFilename, Long teamId) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.description = description;
        this.latitude = latitude;
        this.longitude = longitude;
        this.updated = updated;
        this.imageFilename = imageFilename;
        this.teamId = teamId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Long getUpdated() {
        return updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    public String getImageFilename() {
        return imageFilename;
    }

    public void setImageFilename(String imageFilename) {
        this.imageFilename = imageFilename;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    /** URL of the photo's thumbnail, or null when the symbol has no photo. */
    public String getThumbnailUrl() {
        if (TextUtils.isEmpty(imageFilename)) {
            return null;
        }
        return ImageUrlHelper.getImageUrl(imageFilename, "thumb_");
    }

    /** Symbol data sent to the server when a symbol is created or updated. */
    public static class Request {
        public String type;
        public String name;
        public String description;
        public Double latitude;
        public Double longitude;
        public boolean deleteImage;

        public Request(EHSymbol symbol, boolean deleteImage) {
            this.type = symbol.getType();
            this.name = symbol.getName();
            this.description = symbol.getDescription();
            this.latitude = symbol.getLatitude();
            this.longitude = symbol.getLongitude();
            this.deleteImage = deleteImage;
        }
    }
}
