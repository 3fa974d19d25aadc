/*
 * Holds one position fix (coordinates, accuracy, bearing, hunt role and an update time in epoch
 * seconds). It is either stamped with the current time from live values or copied from a stored
 * EHUserPosition. toLocalizedString renders coordinates and accuracy with translated labels, while
 * toString prints every field.
 */
package com.application.hunting.network.model;

import com.application.hunting.R;
import com.application.hunting.dao.EHUserPosition;

import app.strings.TranslationManager;

import org.joda.time.DateTime;

public class LoginSession {

    /**
     * Transient, so Gson and Java serialization leave it out; negative when built from live
     * values, copied as is from a stored entry.
     */
    private transient long id;
    private long updated;
    private float accuracy;
    private float bearing;
    private String huntRole;
    private float latitude;
    private float longitude;

    public final float getAccuracy() {
        return accuracy;
    }

    public final float getBearing() {
        return bearing;
    }

    public final String getHuntRole() {
        return huntRole;
    }
    
    public final long getId() {
        return id;
    }

    public final float getLatitude() {
        return latitude;
    }

    public final float getLongitude() {
        return longitude;
    }
    
    public final long getUpdated() {
        return updated;
    }

    public LoginSession(float accuracy, float bearing,
                        UserPosition$HunterRole huntRole, float latitude, float longitude) {

        // One clock reading feeds both fields so they agree: at 5,123 ms, id becomes -5123 and
        // updated becomes 5, since integer division drops the remainder.
        long dateTimeMillis = DateTime.now().getMillis();
        this.id = -dateTimeMillis;
        this.updated = dateTimeMillis / 1000;

        // huntRole must not be null, or toString throws NullPointerException; only its text form
        // is kept.
        String hRole = huntRole.toString();
        this.accuracy    = accuracy;
        this.bearing     = bearing;
        this.huntRole    = hRole;
        this.latitude    = latitude;
        this.longitude   = longitude;
    }

    public final String toLocalizedString() {
        final TranslationManager tm = TranslationManager.getInstance();

        // Bearing, role and time are left out; e.g. latitude 59.3, longitude 18.1 and accuracy 5.0
        // give '<latitude label>: 59.3, <longitude label>: 18.1, <accuracy label>: 5.0'.
        StringBuilder sb = new StringBuilder()
                .append(tm.translateResource(R.string.text_latitude))
                .append(": ").append(this.latitude)
                .append(", ").append(tm.translateResource(R.string.text_longitude))
                .append(": ").append(this.longitude)
                .append(", ").append(tm.translateResource(R.string.text_accuracy))
                .append(": ").append(this.accuracy);

        return sb.toString();
    }

    @Override
    public final String toString() {
        return "UserPosition.Request{" +
            "id=" + this.id +
            ", updated=" + this.updated +
            ", accuracy=" + this.accuracy +
            ", bearing=" + this.bearing +
            ", huntRole='" + this.huntRole + '\'' +
            ", latitude=" + this.latitude +
            ", longitude=" + this.longitude +
            '}';
    }
    
    /**
     * Each boxed number is unboxed with floatValue, so accuracy, bearing, latitude and longitude
     * must be non-null on the entry, or a NullPointerException is thrown. The id keeps the stored
     * value instead of a negated time.
     */
    public LoginSession(EHUserPosition userPosition) {
        id = userPosition.getId();
        updated = userPosition.getUpdated();
        float accuracy = userPosition.getAccuracy().floatValue();
        float bearing = userPosition.getBearing().floatValue();
        String huntRole = userPosition.getHuntRole();
        float latitude = userPosition.getLatitude().floatValue();
        float longitude = userPosition.getLongitude().floatValue();

        this.accuracy = accuracy;
        this.bearing = bearing;
        this.huntRole = huntRole;
        this.latitude = latitude;
        this.longitude = longitude;
    }

}
