/*
 * Describes how the map follows the user's location and derives, per mode, the tracking button's
 * icon or label and the Mapbox puck and viewport bearing settings. Only FOLLOWING_BEARING uses
 * course bearing, pulsing, an accuracy ring and a text label. NOT_FOLLOWING and FOLLOWING leave
 * the viewport bearing unset.
 */
package com.application.hunting.map.enums;

import view.MapUtils;

import com.application.hunting.R;
import com.mapbox.maps.plugin.LocationPuck;
import com.mapbox.maps.plugin.PuckBearing;

import app.strings.TranslationManager;

import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateBearing;

public enum UserTrackingMode {
    NOT_FOLLOWING,
    FOLLOWING,
    FOLLOWING_HEADING,
    FOLLOWING_BEARING;

    public int buttonImage() {
        switch (this) {
            case NOT_FOLLOWING: return R.drawable.ic_navigation_outline_white_24dp;
            case FOLLOWING: return R.drawable.ic_navigation_white_24dp;
            case FOLLOWING_HEADING: return R.drawable.ic_compass_white_24dp;
            // 0 means no drawable; this is also the only mode whose buttonText is not null.
            case FOLLOWING_BEARING: return 0;
            default: return 0;
        }
    }

    public String buttonText() {
         if (this == FOLLOWING_BEARING) {
             return TranslationManager.getInstance().translateResource(R.string.map_text_course);
         }
         return null;
    }

    public Boolean isFollowing () {
         return this != NOT_FOLLOWING;
    }

    public PuckBearing puckBearing() {
        if (this == FOLLOWING_BEARING) {
            return PuckBearing.COURSE;
        }
        // Every other mode, NOT_FOLLOWING included, reports HEADING, and puckBearingEnabled is
        // true for all modes.
        return PuckBearing.HEADING;
    }

    public Boolean puckBearingEnabled() {
        return Boolean.TRUE;
    }

    public LocationPuck puckType() {
        // The two heading-based modes pass true to the puck factory; NOT_FOLLOWING and FOLLOWING
        // pass false.
        return MapUtils.createUserLocationPuck(this == FOLLOWING_BEARING || this == FOLLOWING_HEADING);
    }

    public Boolean pulsingEnabled() {
        return this == FOLLOWING_BEARING;
    }

    public Boolean showsAccuracyRing() {
         return this == FOLLOWING_BEARING;
    }

    public FollowPuckViewportStateBearing viewportBearing() {
        // NOT_FOLLOWING and FOLLOWING return null; the other two turn the camera with the puck.
        if (this == NOT_FOLLOWING || this == FOLLOWING) {
            return null;
        }
        return FollowPuckViewportStateBearing.SyncWithLocationPuck.INSTANCE;
    }
}
