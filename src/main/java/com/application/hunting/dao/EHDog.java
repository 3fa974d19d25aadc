package com.application.hunting.dao;

import android.text.TextUtils;

import com.application.hunting.R;
import com.application.hunting.ui.map.menu_forms.OwnDogHelper$GenderType;

import app.strings.TranslationManager;

import de.greenrobot.dao.DaoException;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

import images.ImageUrlHelper;

/**
 * Dog of the team. dateOfBirth is in seconds. deviceId links the dog to its tracker, which is
 * resolved lazily and needs a session set through __setDaoSession. trackerOwnerId is the user
 * who owns that tracker; ownerId and ownerName name the dog's owner.
 */
public class EHDog {

    private Long id;
    private String name;
    private String breed;
    private String gender;
    private Long dateOfBirth;
    private String misc;
    private String imageFilename;
    private Long ownerId;
    private String ownerName;
    private String deviceId;
    private String trackColor;
    private Long trackerOwnerId;
    private Long updated;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private EHTracker tracker;
    /** The deviceId the cached tracker was loaded for. */
    private String tracker__resolvedKey;

    public EHDog() {
    }

    public EHDog(Long id, String name, String breed, String gender, Long dateOfBirth, String misc, String imageFilename, Long ownerId, String ownerName, String deviceId, String trackColor, Long trackerOwnerId, Long updated) {
        this.id = id;
        this.name = name;
        this.breed = breed;
        this.gender = gender;
        this.dateOfBirth = dateOfBirth;
        this.misc = misc;
        this.imageFilename = imageFilename;
        this.ownerId = ownerId;
        this.ownerName = ownerName;
        this.deviceId = deviceId;
        this.trackColor = trackColor;
        this.trackerOwnerId = trackerOwnerId;
        this.updated = updated;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBreed() {
        return breed;
    }

    public void setBreed(String breed) {
        this.breed = breed;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Long getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Long dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getMisc() {
        return misc;
    }

    public void setMisc(String misc) {
        this.misc = misc;
    }

    public String getImageFilename() {
        return imageFilename;
    }

    public void setImageFilename(String imageFilename) {
        this.imageFilename = imageFilename;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getDogOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getTrackColor() {
        return trackColor;
    }

    public void setTrackColor(String trackColor) {
        this.trackColor = trackColor;
    }

    public Long getTrackerOwnerId() {
        return trackerOwnerId;
    }

    public void setTrackerOwnerId(Long trackerOwnerId) {
        this.trackerOwnerId = trackerOwnerId;
    }

    public Long getUpdated() {
        return updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    /** To-one relationship, resolved on first access and again whenever deviceId has changed. */
    public EHTracker getTracker() {
        String __key = this.deviceId;
        if (tracker__resolvedKey == null || !tracker__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EHTracker trackerNew = __key == null ? null : daoSession.getEHTrackerDao().load(__key);
            synchronized (this) {
                tracker = trackerNew;
                tracker__resolvedKey = __key;
            }
        }
        return tracker;
    }

    /** Whether the dog has a tracker device with a stored row. */
    public boolean hasTracker() {
        return deviceId != null && getTracker() != null;
    }

    public boolean hasOwner() {
        return ownerId != null;
    }

    /** Whether user owns the dog's tracker; false for a null user. */
    public boolean userIsTrackerOwner(EHUser user) {
        return user != null && trackerOwnerId != null && trackerOwnerId.equals(user.getId());
    }

    public String getImageUrl() {
        return ImageUrlHelper.getImageUrl(this.id, this.imageFilename, "");
    }

    public String getThumbnailUrl() {
        return ImageUrlHelper.getImageUrl(this.id, this.imageFilename, "thumb_");
    }

    /** The gender whose value matches the stored one; NONE when there is no match. */
    public OwnDogHelper$GenderType getGenderType() {
        for (OwnDogHelper$GenderType type : OwnDogHelper$GenderType.values()) {
            if (type.getValue().equals(gender)) {
                return type;
            }
        }
        return OwnDogHelper$GenderType.NONE;
    }

    /** Translated gender label. */
    public String getGenderString() {
        return getGenderType().toString();
    }

    public String getAgeString() {
        return getAgeStringFromDate(dateOfBirth);
    }

    /**
     * Age today of a dog born at dateOfBirth (seconds), in whole years and months, e.g.
     * "2 years 3 months". Empty when the date is missing.
     */
    public static String getAgeStringFromDate(Long dateOfBirth) {
        if (dateOfBirth == null) {
            return "";
        }
        Period age = new Period(new DateTime(dateOfBirth * 1000), DateTime.now(), PeriodType.yearMonthDay());
        TranslationManager translator = TranslationManager.getInstance();
        String months = age.getMonths() + " " + translator.translateResource(R.string.months);
        if (age.getYears() == 0) {
            return months;
        }
        return age.getYears() + " " + translator.translateResource(R.string.years) + " " + months;
    }

    /** The description, or the translated "none" text when it is empty. */
    public String getOwnDescriptionString() {
        if (!TextUtils.isEmpty(misc)) {
            return misc;
        }
        return TranslationManager.getInstance().translateResource(R.string.action_tracking_mode_none);
    }
}
