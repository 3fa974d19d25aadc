/*
 * Holds one feed profile with plain getters and setters, read and written by EHFeedUserDao through
 * the sixteen-argument constructor and the setters. From the stored text it derives display
 * strings (fullName and getCityCountry), an image check and an image URL. It also parses the
 * follow states into FeedFollowerState values from their stored names. Nothing here checks the
 * fields, so any of them may be null.
 */
package com.application.hunting.dao;

import android.text.TextUtils;

import images.ImageUrlHelper;

/**
 * Feed profile of a user. followerState is how this user follows the logged-in user and
 * followingState how the logged-in user follows this one; both hold FeedFollowerState names.
 */
public class EHFeedUser {

    /**
     * Also feeds the image URL built in getProfileImageUrl.
     */
    private Long id;
    private String firstName;
    private String lastName;
    private String email;
    private String mobile;
    private String address;
    private String zip;
    private String city;
    private String country;
    private String hunterDescription;
    private String imageFilename;
    /**
     * Raw name text as stored; getEnumFollowerState turns it into an enum.
     */
    private String followerState;
    private String followingState;
    /**
     * Nullable; EHFeedUserDao stores it as 1 or 0 and keeps null as NULL.
     */
    private Boolean autoApproveFollowers;
    /**
     * Nullable Integer; the DAO reads and writes it as an INTEGER column.
     */
    private Integer countNewFollowers;
    private Long updated;

    /**
     * Leaves every field null, including id.
     */
    public EHFeedUser() {
    }

    /**
     * Parameter order matches the column order of EHFEED_USER, and EHFeedUserDao.readEntity passes
     * values by position, so reordering these parameters silently swaps fields.
     */
    public EHFeedUser(Long id, String firstName, String lastName, String email, String mobile, String address, String zip, String city, String country, String hunterDescription, String imageFilename, String followerState, String followingState, Boolean autoApproveFollowers, Integer countNewFollowers, Long updated) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.mobile = mobile;
        this.address = address;
        this.zip = zip;
        this.city = city;
        this.country = country;
        this.hunterDescription = hunterDescription;
        this.imageFilename = imageFilename;
        this.followerState = followerState;
        this.followingState = followingState;
        this.autoApproveFollowers = autoApproveFollowers;
        this.countNewFollowers = countNewFollowers;
        this.updated = updated;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getHunterDescription() {
        return hunterDescription;
    }

    public void setHunterDescription(String hunterDescription) {
        this.hunterDescription = hunterDescription;
    }

    public String getImageFilename() {
        return imageFilename;
    }

    public void setImageFilename(String imageFilename) {
        this.imageFilename = imageFilename;
    }

    public String getFollowerState() {
        return followerState;
    }

    public void setFollowerState(String followerState) {
        this.followerState = followerState;
    }

    public String getFollowingState() {
        return followingState;
    }

    public void setFollowingState(String followingState) {
        this.followingState = followingState;
    }

    public Boolean getAutoApproveFollowers() {
        return autoApproveFollowers;
    }

    public void setAutoApproveFollowers(Boolean autoApproveFollowers) {
        this.autoApproveFollowers = autoApproveFollowers;
    }

    public Integer getCountNewFollowers() {
        return countNewFollowers;
    }

    public void setCountNewFollowers(Integer countNewFollowers) {
        this.countNewFollowers = countNewFollowers;
    }

    public Long getUpdated() {
        return updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    /** First and last name joined by a space; a missing part is left out. */
    public String fullName() {
        // The space is appended only when the builder already holds something, which avoids a
        // leading space. firstName "" with lastName "Berg" gives "Berg", "Ann" with "Berg" gives
        // "Ann Berg", and both empty gives an empty string, never null.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(firstName)) {
            builder.append(firstName);
        }
        if (!TextUtils.isEmpty(lastName)) {
            if (builder.length() != 0) {
                builder.append(' ');
            }
            builder.append(lastName);
        }
        return builder.toString();
    }

    /** City and country joined by a comma; a missing part is left out. */
    public String getCityCountry() {
        // Same pattern as fullName with ", " as the separator: city "Oslo" with country "Norway"
        // gives "Oslo, Norway", and a null city gives just "Norway".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(city)) {
            builder.append(city);
        }
        if (!TextUtils.isEmpty(country)) {
            if (builder.length() != 0) {
                builder.append(", ");
            }
            builder.append(country);
        }
        return builder.toString();
    }

    /** A null or empty filename both mean no profile image. */
    public boolean hasProfileImage() {
        return !TextUtils.isEmpty(imageFilename);
    }

    /**
     * Passes id, imageFilename and the "thumb_" prefix straight to ImageUrlHelper; hasProfileImage
     * is not checked here.
     */
    public String getProfileImageUrl() {
        return ImageUrlHelper.getImageUrl(id, imageFilename, "thumb_");
    }

    /** Null when the state is missing or unknown. */
    public FeedFollowerState getEnumFollowerState() {
        return FeedFollowerState.fromString(followerState);
    }

    /** Null when the state is missing or unknown. */
    public FeedFollowerState getEnumFollowingState() {
        return FeedFollowerState.fromString(followingState);
    }

    /**
     * Follow state between two users. The names are stored and compared as text; the ordinals
     * pick the look of the follow button.
     */
    public enum FeedFollowerState {
        /**
         * The stored text must equal these names exactly, so renaming a constant makes fromString
         * return null for old stored values. Reordering the constants changes the ordinals that
         * the follow button relies on.
         */
        NEW,
        FOLLOW,
        BLOCKED,
        UNFOLLOW;

        /**
         * Linear, case-sensitive search over the four names. "FOLLOW" returns FOLLOW, while
         * "follow", an unknown name or null returns null, since equals with null is false.
         */
        static FeedFollowerState fromString(String name) {
            for (FeedFollowerState state : values()) {
                if (state.name().equals(name)) {
                    return state;
                }
            }
            return null;
        }
    }

    /** Body of the request that changes the logged-in user's hunter description. */
    public static class UpdateHunterDescriptionRequest {
        public String hunterDescription;

        public UpdateHunterDescriptionRequest(String hunterDescription) {
            this.hunterDescription = hunterDescription;
        }
    }
}
