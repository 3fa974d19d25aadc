/*
 * Holds a user's id, name, email, country and profile image file name, built directly or from a
 * login response. The constructor rejects a missing id or empty username, so every instance has
 * both. Only the image file name can change after construction.
 */
package com.application.hunting.network.model;

import android.text.TextUtils;

import images.ImageUrlHelper;

public class UserInfo {
    private String countryIsoCode;
    private String email;
    private Long id;
    private String imageFilename;
    private String username;

    /**
     * @throws IllegalArgumentException if arguments 'id' or 'username' is null or empty
     */
    public UserInfo(Long id, String username, String email, String countryIsoCode, String imageFilename) {
        if (id == null || TextUtils.isEmpty(username)) {
            throw new IllegalArgumentException("Arguments 'id' and 'username' cannot be empty");
        }

        this.id = id;
        this.username = username;
        this.email = email;
        this.countryIsoCode = countryIsoCode;
        this.imageFilename = imageFilename;
    }

    /**
     * The country comes from the response's getter, which falls back to the address country when
     * its own code is empty.
     */
    public UserInfo(UsernameAndPasswordLogin$Response userLoginResponse) {
        this(userLoginResponse.getId(), userLoginResponse.getUsername(),
                userLoginResponse.getEmail(),
                userLoginResponse.getCountryIsoCode(),
                userLoginResponse.getImageFilename());
    }

    public final String getCountryIsoCode() {
        return countryIsoCode;
    }

    public final Long getId() {
        return id;
    }

    public final String getImageFilename() {
        return imageFilename;
    }

    public final String getImageUrl() {
        // The URL is derived from the id and file name on each call, so it follows any later
        // setImageFilename.
        return ImageUrlHelper.getImageUrl(id, imageFilename, "");
    }

    public final String getUsername() {
        return username;
    }

    /**
     * A null or an empty file name both count as no image.
     */
    public final boolean hasImage() {
        return !TextUtils.isEmpty(imageFilename);
    }

    public final void setImageFilename(String imageFilename) {
        this.imageFilename = imageFilename;
    }

    @Override
    public final String toString() {
        return "id: " + id + " | username: " + username + " | email: " + email + " | countryIsoCode: " + countryIsoCode + " | imageFilename: " + imageFilename;
    }
}
