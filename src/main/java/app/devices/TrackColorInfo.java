/*
 * Pairs a device id with a track color string and renders them as "deviceId: … | trackColor: …" in
 * toString.
 */
package app.devices;

public class TrackColorInfo {

    private String deviceId;
    private String trackColor;

    public TrackColorInfo(String deviceId, String trackColor) {
        this.deviceId = deviceId;
        this.trackColor = trackColor;
    }

    @Override
    public final String toString() {
        return "deviceId: " + deviceId + " | trackColor: " + trackColor;
    }
}
