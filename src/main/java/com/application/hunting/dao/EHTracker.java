/*
 * Holds the state of one tracking device in nullable wrapper fields, set through constructors or
 * setters. The state covers identity, model, GPS and GSM signal readings, per-team visibility, and
 * call and SMS flags. Besides plain accessors, a few methods derive values. The device kind is
 * parsed from type through ZalvoTorType, and the GARMIN kind gets special handling: it always
 * counts as turned on, it is the only kind with barks, and it reports an interval of 2 as 2.5.
 * isFollowed is the one field also written by a non-setter, so getIsFollowed returns whatever the
 * last checkIsFollowed or setIsFollowed call left there.
 */
package com.application.hunting.dao;

import com.application.hunting.map.etrackers.BarksVisibility;
import com.application.hunting.map.etrackers.ZalvoTorType;
import com.application.hunting.map.etrackers.GarminDeviceType;
import com.application.hunting.network.model.brilario.TeamInfo;

import java.util.List;

public class EHTracker {
    
    /**
     * Starts null in every constructor and is set only by checkIsFollowed or setIsFollowed.
     */
    private Boolean isFollowed;
    
    private String deviceId;
    private String deviceModel;
    private String deviceNumber;
    private Float transmissionInterval;
    private Boolean isTurnedOn;
    private String type;
    private String gpsSignal;
    private Integer gpsLevel;
    private String gpsLevelColor;
    private String gsmSignal;
    private Integer gsmLevel;
    private String gsmLevelColor;
    private String barkIndicator;

    /**
     * Per-team visibility entries searched by isVisibleForTeam. Null here means visibility is
     * unknown, not that the tracker is hidden.
     */
    private List<TeamInfo> isVisibleForTeams; // Can be null.
    private Boolean isVisibleForCurrentTeam;
    private Boolean isCallable;
    private Boolean isSMSable;
    
    /**
     * Leaves every field null, so deviceId must be set before checkIsFollowed is called.
     */
    public EHTracker() {}
    
    public Boolean checkIsFollowed(String animalTrackerId) {
        // Throws NullPointerException when deviceId is null. A null animalTrackerId simply gives
        // false.
        isFollowed = deviceId.equals(animalTrackerId);
        
        return isFollowed;
    }
    
    public String getBarkIndicator() {
        return barkIndicator;
    }
    
    public String getDeviceId() {
        return deviceId;
    }
    
    public String getDeviceModel() {
        return deviceModel;
    }
    
    public String getDeviceNumber() {
        return deviceNumber;
    }
    
    public ZalvoTorType getZalvoTorType() {
        // The type string is parsed again on each call. The result drives getUpdateFrequency,
        // isBarksAvailable and isTrackerTurnedOn.
        return ZalvoTorType.fromString(type);
    }
    
    public GarminDeviceType getGarminDeviceType() {
        // Parsed from deviceModel, unlike getZalvoTorType, which reads type.
        return GarminDeviceType.fromString(deviceModel);
    }
    
    public Integer getGpsLevel() {
        return gpsLevel;
    }
    
    public String getGpsLevelColor() {
        return gpsLevelColor;
    }
    
    public String getGpsSignal() {
        return gpsSignal;
    }
    
    public Integer getGsmLevel() {
        return gsmLevel;
    }

    public String getGsmLevelColor() {
        return gsmLevelColor;
    }
    
    public String getGsmSignal() {
        return gsmSignal;
    }
    
    public Boolean getIsCallable() {
        return isCallable;
    }
    
    public Boolean getIsFollowed() {
        return isFollowed;
    }
    
    public Boolean getIsSMSable() {
        return isSMSable;
    }
    
    /**
     * Is tracker turned On. The raw field value, without the Garmin handling of {@link #isTrackerTurnedOn()}.
     */
    public Boolean getIsTurnedOn() {
        return isTurnedOn;
    }
    
    public Boolean getIsVisibleForCurrentTeam() {
        return isVisibleForCurrentTeam;
    }
    
    public List<TeamInfo> getIsVisibleForTeams() {
        return isVisibleForTeams;
    }
    
    public Float getTransmissionInterval() {
        return transmissionInterval;
    }
    
    public String getType() {
        return type;
    }
    
    /**
     * Update frequency; a Garmin interval of 2 is reported as 2.5.
     */
    public float getUpdateFrequency() {
        // A missing interval is reported as 0.
        if (transmissionInterval == null) {
            return 0;
        }
        
        // The Float is unboxed and compared numerically. A GARMIN device with 2.0 returns 2.5, a
        // non-GARMIN device with 2.0 returns 2.0, and a GARMIN device with 3.0 returns 3.0.
        if (transmissionInterval == 2 && getZalvoTorType() == ZalvoTorType.GARMIN) {
            return 2.5f;
        }
        
        return transmissionInterval;
    }
    
    public boolean isBarksAvailable() {
        return getZalvoTorType() == ZalvoTorType.GARMIN;
    }
    
    public boolean isBarksVisible(boolean isTheirTracker) {
        // Any kind other than GARMIN yields false, whatever barkIndicator holds.
        if (!isBarksAvailable()) {
            return false;
        }
        
        BarksVisibility barksVisibility = BarksVisibility.fromString(barkIndicator);
        // ALL shows barks to everyone, while ONLY_ME shows them only when isTheirTracker is true.
        // Any other parsed value gives false.
        if (barksVisibility == BarksVisibility.ALL
                || (barksVisibility == BarksVisibility.ONLY_ME && isTheirTracker)) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Is tracker turned On. <br>
     * We don't check 'isTurnedOn' field value for Garmin devices.
     */
    public boolean isTrackerTurnedOn() {
        // True when isTurnedOn is TRUE or the kind is GARMIN. A null isTurnedOn on a non-GARMIN
        // device counts as off.
        return ((isTurnedOn != null && isTurnedOn) || getZalvoTorType() == ZalvoTorType.GARMIN);
    }

    /**
     * Check whether tracker is visible for team with passed 'teamId'.
     */
    public Boolean isVisibleForTeam(Long teamId) {
        if (isVisibleForTeams == null) {
            return null; // We don't have information about particular team visibility.
        }

        // The first entry whose team id matches wins, and null entries are skipped. teamId must be
        // non-null because equals is called on it. For entries [null, {team 7, visible false}] and
        // teamId 7, the result is false.
        for (TeamInfo teamInfo : isVisibleForTeams) {
            if (teamInfo != null && teamId.equals(teamInfo.getTeamId())) {
                return teamInfo.getVisible();
            }
        }

        return null; // No entry for team with passed 'teamId'.
    }

    public void setBarkIndicator(String barkIndicator) {
        this.barkIndicator = barkIndicator;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setGpsLevel(Integer gpsLevel) {
        this.gpsLevel = gpsLevel;
    }

    public void setGpsLevelColor(String gpsLevelColor) {
        this.gpsLevelColor = gpsLevelColor;
    }

    public void setGpsSignal(String gpsSignal) {
        this.gpsSignal = gpsSignal;
    }

    public void setGsmLevel(Integer gsmLevel) {
        this.gsmLevel = gsmLevel;
    }

    public void setGsmLevelColor(String gsmLevelColor) {
        this.gsmLevelColor = gsmLevelColor;
    }

    public void setGsmSignal(String gsmSignal) {
        this.gsmSignal = gsmSignal;
    }

    public void setIsCallable(Boolean isCallable) {
        this.isCallable = isCallable;
    }

    public void setIsFollowed(Boolean isFollowed) {
        this.isFollowed = isFollowed;
    }
    
    public void setIsSMSable(Boolean isSMSable) {
        this.isSMSable = isSMSable;
    }
    
    public void setIsTurnedOn(Boolean isTurnedOn) {
        this.isTurnedOn = isTurnedOn;
    }
    
    public void setIsVisibleForCurrentTeam(Boolean isVisibleForCurrentTeam) {
        this.isVisibleForCurrentTeam = isVisibleForCurrentTeam;
    }
    
    public void setIsVisibleForTeams(List<TeamInfo> isVisibleForTeams) {
        this.isVisibleForTeams = isVisibleForTeams;
    }
    
    public void setTransmissionInterval(Float transmissionInterval) {
        this.transmissionInterval = transmissionInterval;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    @Override
    public String toString() {
        // Includes only five fields, so signal readings and visibility do not appear in the text.
        return "deviceId: " + deviceId +
                " | transmissionInterval: " + transmissionInterval +
                " | isTurnedOn: " + isTurnedOn +
                " | type: " + type +
                " | isFollowed: " + isFollowed;
    }
    
    /**
     * Sets only deviceId, and every other field stays null.
     */
    public EHTracker(String deviceId) {
        super();
        this.deviceId = deviceId;
    }

    /**
     * Sets every field except isFollowed and isVisibleForTeams, which stay null until their
     * setters or checkIsFollowed are called.
     */
    public EHTracker(String deviceId, String deviceModel, String deviceNumber, Float transmissionInterval,
            Boolean isTurnedOn, String type, String gpsSignal, Integer gpsLevel, String gpsLevelColor,
            String gsmSignal, Integer gsmLevel, String gsmLevelColor, String barkIndicator,
            Boolean isVisibleForCurrentTeam, Boolean isCallable, Boolean isSMSable) {
        super();
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.deviceNumber = deviceNumber;
        this.transmissionInterval = transmissionInterval;
        this.isTurnedOn = isTurnedOn;
        this.type = type;

        this.gpsSignal = gpsSignal;
        this.gpsLevel = gpsLevel;
        this.gpsLevelColor = gpsLevelColor;
        this.gsmSignal = gsmSignal;
        this.gsmLevel = gsmLevel;
        this.gsmLevelColor = gsmLevelColor;
        this.barkIndicator = barkIndicator;

        this.isVisibleForCurrentTeam = isVisibleForCurrentTeam;
        this.isCallable = isCallable;
        this.isSMSable = isSMSable;
    }
}
