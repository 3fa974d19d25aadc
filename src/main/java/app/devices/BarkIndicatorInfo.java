/*
 * Pairs a device id with a bark indicator value, both strings stored as given; toString renders
 * them as "deviceId: … | barkIndicator: …".
 */
package app.devices;

public class BarkIndicatorInfo {

    private String deviceId;
    private String barkIndicator;

    public BarkIndicatorInfo(String deviceId, String barkIndicator) {
        this.deviceId = deviceId;
        this.barkIndicator = barkIndicator;
    }

    @Override
    public final String toString() {
        return "deviceId: " + deviceId + " | barkIndicator: " + barkIndicator;
    }
}
