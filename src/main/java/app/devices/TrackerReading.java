/*
 * Snapshot of one tracker report: position, battery, GSM and GPS signal, heading in degrees,
 * speed, barks per minute and update time, all set only in the constructor and printed as labelled
 * fields by toString.
 */
package app.devices;

public class TrackerReading {

    /**
     * Boxed types let any reading be null; string concatenation in toString then prints "null" for
     * that field.
     */
    private Double latitude;
    private Double longitude;
    private Integer battery;
    private String gsmSignal;
    private String gpsSignal;
    private Float degrees;
    private Float speed;
    private Integer barksPerMinute;
    private Long updated;

    public TrackerReading(Double latitude, Double longitude, Integer battery, String gsmSignal, String gpsSignal, Float degrees, Float speed, Integer barksPerMinute, Long updated) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.battery = battery;
        this.gsmSignal = gsmSignal;
        this.gpsSignal = gpsSignal;
        this.degrees = degrees;
        this.speed = speed;
        this.barksPerMinute = barksPerMinute;
        this.updated = updated;
    }

    @Override
    public final String toString() {
        return "latitude: " + latitude + " | longitude: " + longitude + " | battery: " + battery + " | gsmSignal: " + gsmSignal + " | gpsSignal: " + gpsSignal + " | degrees: " + degrees + " | speed: " + speed + " | barksPerMinute: " + barksPerMinute + " | updated: " + updated;
    }
}
